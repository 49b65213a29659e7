/*
 * Shows categories as a round image and a name, highlights at most one chosen category, and
 * narrows the list by a text filter. A click highlights its row at once, asks the adapter to
 * redraw the previously chosen row and stores the new position; onBindViewHolder then draws each
 * row from checkedPosition. Filtering swaps categoriasListFiltered, which both binding and the
 * item count read, while categoriasList stays the unfiltered source. setNoChecked lets the owner
 * clear the selection from outside.
 */
package com.zaldetor.vendr.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
import com.zaldetor.vendr.api.model.CategoriasModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CategoriasAdapter extends RecyclerView.Adapter<CategoriasAdapter.ExampleViewHolder> implements Filterable {

    private List<CategoriasModel> categoriasList;
    private List<CategoriasModel> categoriasListFiltered;
    private onClienteClickListener listener;

    /**
     * NO_POSITION means no category is selected; any other value is an adapter position.
     */
    private Integer checkedPosition = RecyclerView.NO_POSITION;

    public CategoriasAdapter(List<CategoriasModel> categorias, onClienteClickListener listener) {
        this.categoriasList = categorias;
        // Both fields start as the same list; filtering later replaces categoriasListFiltered with
        // a new list.
        this.categoriasListFiltered = categorias;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_categoria, parent, false);
        return new ExampleViewHolder(view);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, int position) {
        // Rows are read from the filtered list, so positions are positions in what is currently
        // shown.
        final CategoriasModel categoria = categoriasListFiltered.get(position);
        holder.tv_nome.setText(categoria.getDescricao_categoria());

        String img_categoria = "";
        if(categoria.getImg_categoria() != null && !categoria.getImg_categoria().isEmpty()) {
            img_categoria = categoria.getImg_categoria();
        }else{
            img_categoria = Calendar.getInstance().toString();
        }
        // Picasso shows no_image_2 while the image loads.
        if(!img_categoria.isEmpty()) {
            Picasso.get().load(img_categoria).placeholder(R.drawable.no_image_2).into(holder.img);
        }

        // Every branch sets both border and text color because recycled holders keep the look of
        // the row they showed before. Only the row whose current adapter position equals
        // checkedPosition gets border width 2 and teal text.
        if(this.checkedPosition == RecyclerView.NO_POSITION){
            holder.img.setBorderWidth(0);
            holder.tv_nome.setTextColor(Color.parseColor("#868BA7"));
        }else if(this.checkedPosition == holder.getAdapterPosition()) {
            holder.img.setBorderWidth(2);
            holder.tv_nome.setTextColor(Color.parseColor("#27B4AE"));
        }else {
            holder.img.setBorderWidth(0);
            holder.tv_nome.setTextColor(Color.parseColor("#868BA7"));
        }

        holder.click.setOnClickListener(v -> {

            // The tapped row is styled right away instead of waiting for a rebind.
            holder.img.setBorderWidth(2);
            holder.tv_nome.setTextColor(Color.parseColor("#27B4AE"));

            // Example: with row 3 chosen, tapping row 5 redraws row 3 in gray and stores 5.
            // Tapping row 5 again changes nothing here, so a click never toggles a selection off.
            if(this.checkedPosition != holder.getAdapterPosition()){
                notifyItemChanged(this.checkedPosition);
                this.checkedPosition = holder.getAdapterPosition();
            }

            // The listener is told on every tap, including a repeat tap on the chosen row.
            if (listener != null) {
                listener.onClick(categoria);
            }

        });

    }

    @Override
    public int getItemCount() {
        return categoriasListFiltered.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching is a case-insensitive substring test on the category description: key
                // "beb" keeps "Bebidas". An empty key returns categoriasList itself rather than a
                // copy.
                String key = charSequence.toString();
                List<CategoriasModel> filtrada;
                if (key.isEmpty()) {
                    filtrada = categoriasList;
                } else {

                    List<CategoriasModel> lstFiltered = new ArrayList<>();
                    for (CategoriasModel row : categoriasList) {

                        if (row.getDescricao_categoria().toLowerCase().contains(key.toLowerCase()) || row.getDescricao_categoria().contains(charSequence)) {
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
                // publishResults runs on the main thread after performFiltering has run on a
                // worker thread, so this swap and notifyDataSetChanged happen where the
                // RecyclerView may be touched.
                categoriasListFiltered = (ArrayList<CategoriasModel>) filterResults.values;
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
            tv_nome = itemView.findViewById(R.id.nome_categoria);
            img = itemView.findViewById(R.id.foto);
            click = itemView.findViewById(R.id.click);
            
        }
    }

    public interface onClienteClickListener {
        void onClick(CategoriasModel categoria);
    }

    /**
     * The old position is redrawn so its border and teal text are removed; the listener is not
     * called.
     */
    public void setNoChecked(){
        Integer oldPosition = this.checkedPosition;
        this.checkedPosition = RecyclerView.NO_POSITION;
        notifyItemChanged(oldPosition);
    }

}
