/*
 * Shows clients as a round photo and a name with a person placeholder, reports the tapped client
 * to an optional listener, and filters by name. contactList stays the unfiltered source, while
 * contactListFiltered starts as that same list and is replaced by each filter result. Binding and
 * the item count read only the filtered list, and the caller's list is never modified here.
 */
package com.zaldetor.vendr.ui.adapter;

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

public class ConsumerAdapter extends RecyclerView.Adapter<ConsumerAdapter.ExampleViewHolder> implements Filterable {

    private List<ClientesModel> contactList;
    private List<ClientesModel> contactListFiltered;
    private onClienteClickListener listener;

    public ConsumerAdapter(List<ClientesModel> contactList, onClienteClickListener listener) {
        this.contactList = contactList;
        this.contactListFiltered = contactList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpter_clientes, parent, false);
        return new ExampleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, int position) {
        // Rows come from the filtered list, so the position refers to what is shown after the last
        // filter.
        final ClientesModel cliente = contactListFiltered.get(position);
        String foto = "";
        if(cliente.getFoto() != null) {
            foto = cliente.getFoto();
        }else{
            foto = Calendar.getInstance().toString();
        }
        holder.tv_nome.setText(cliente.getNome());
        if(!foto.isEmpty()) {
            // ic_person is shown while the photo loads.
            Picasso.get().load(foto).placeholder(R.drawable.ic_person).into(holder.img);
        }
        holder.click.setOnClickListener(v -> {
            if(listener != null ) {
                listener.onClick(cliente);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty key returns contactList itself. Otherwise each name is tested as a
                // case-insensitive substring, so key "jo" keeps "João" and "Marjorie". The key is
                // not trimmed, so a trailing space must also match.
                String key = charSequence.toString();
                List<ClientesModel> filtrada;
                if (key.isEmpty()) {
                    filtrada = contactList;
                } else {

                    List<ClientesModel> lstFiltered = new ArrayList<>();
                    for (ClientesModel row : contactList) {

                        if (row.getNome().toLowerCase().contains(key.toLowerCase()) || row.getNome().contains(charSequence)) {
                            lstFiltered.add(row);
                        }

                    }

                    filtrada = lstFiltered;
                }


                FilterResults filterResults = new FilterResults();
                filterResults.values = filtrada;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread after performFiltering; replacing the reference leaves
                // contactList untouched for the next search.
                contactListFiltered = (ArrayList<ClientesModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class ExampleViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_nome;
        private CircleImageView img;
        private LinearLayout click;

        ExampleViewHolder(View itemView) {
            super(itemView);
            tv_nome = itemView.findViewById(R.id.nome);
            img = itemView.findViewById(R.id.foto);
            click = itemView.findViewById(R.id.click);
        }
    }

    /**
     * Implemented by the owning screen to receive the tapped client.
     */
    public interface onClienteClickListener {
        void onClick(ClientesModel cliente);
    }
}
