/*
 * Shows clients as a round photo and a name, reports the tapped client to an optional listener,
 * and narrows the rows by name through one reusable Filter. The filter always searches allData and
 * writes its result back into data in place, so the list passed to the constructor is itself
 * cleared and refilled.
 */
package com.zaldetor.vendr.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.api.model.ClientesModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Client list filtered by name; data is what is shown and allData is a copy of the first list
 * used as the filter source.
 */
public class ClientesAdapter extends RecyclerView.Adapter<ClientesAdapter.ViewHolder> implements Filterable {
    private Context context;
    private List<ClientesModel> data;
    private List<ClientesModel> allData;
    private onClienteClickListener listener;



    public ClientesAdapter(Context context, List<ClientesModel> data,onClienteClickListener listener) {
        this.context = context;
        this.data = data;
        // The snapshot is taken once, so clients added to the caller's list later are not searched
        // by the filter.
        this.allData = new ArrayList<>(data);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ClientesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpter_clientes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClientesAdapter.ViewHolder holder, int position) {
        final ClientesModel cliente = data.get(position);
        String foto = "";
        if(cliente.getFoto() != null) {
            foto = cliente.getFoto();
        }else{
            foto = Calendar.getInstance().toString();
        }
        holder.tv_nome.setText(cliente.getNome());
        if(!foto.isEmpty()) {
            // No placeholder image is set for this load.
            Picasso.get().load(foto).into(holder.img);
        }
        holder.click.setOnClickListener(v -> {
            if(listener != null ) {
                listener.onClick(cliente);
            }
        });
    }

    @Override
    public Filter getFilter() {
        // The same Filter instance is returned on every call.
        return clientesFilter;
    }

    private Filter clientesFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<ClientesModel> filteredList = new ArrayList<>();
            // A null or empty constraint restores every client from allData.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allData);
            } else {
                // The pattern is lowercased and trimmed, so " ana " becomes "ana" and matches
                // "Mariana". Names are lowercased too, which makes the match case-insensitive.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (final ClientesModel item: allData){
                    if (item.getNome().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }

                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling data keeps the same list object, the caller's list, rather
            // than replacing the reference.
            data.clear();
            data.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_nome;
        private CircleImageView img;
        private LinearLayout click;

        private ViewHolder(View view) {
            super(view);
            tv_nome = view.findViewById(R.id.nome);
            img = view.findViewById(R.id.foto);
            click = view.findViewById(R.id.click);
        }
    }


    /**
     * Implemented by the owning screen to receive the tapped client.
     */
    public interface onClienteClickListener {
        void onClick(ClientesModel cliente);
    }
}
