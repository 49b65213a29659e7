/*
 * Shows checkout items with image, description, formatted value and quantity, and lets the user
 * remove items that getPedido_vendr does not flag. A tap on the remove icon passes both the
 * product and that row's quantity TextView to the listener, so the owner can update the shown
 * count. The text filter narrows produtosListFiltered by category description, and updateList
 * replaces both lists with new data.
 */
package com.zaldetor.vendr.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.api.model.ProdutosModel;
import com.zaldetor.vendr.ui.Utils.MaskUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProdutoCheckoutAdapter extends RecyclerView.Adapter<ProdutoCheckoutAdapter.ExampleViewHolder> implements Filterable {
    private List<ProdutosModel> produtosList;
    private List<ProdutosModel> produtosListFiltered;
    private OnProdutoSelect listener;

    public ProdutoCheckoutAdapter(List<ProdutosModel> produtos, OnProdutoSelect listener) {
        this.produtosList = produtos;
        this.produtosListFiltered = produtos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_produto_checkout, parent, false);
        return new ExampleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, int position) {

        final ProdutosModel produto = produtosListFiltered.get(position);
        holder.tv_nome.setText(produto.getDescricao());
        // Clips the image to its view's outline, so a rounded background shape also rounds the
        // picture.
        holder.img.setClipToOutline(true);
        // The raw value is shown as a currency string through MaskUtils.formatValueCurrency.
        holder.valor.setText(MaskUtils.formatValueCurrency(produto.getValor()));
        holder.quantidade.setText(String.valueOf(produto.getQuantidade()));
        String img_produto = "";

        if(produto.getImg_produto() != null) {
            img_produto = produto.getImg_produto();
        }else{
            img_produto = Calendar.getInstance().toString();
        }
        if(!img_produto.isEmpty()) {
            Picasso.get().load(img_produto).placeholder(R.drawable.no_image_2).into(holder.img);
        }

        // Both branches set visibility because recycled holders keep the state of their previous
        // row; items with getPedido_vendr true have no remove button.
        if(produto.getPedido_vendr()){
            holder.excluir.setVisibility(View.GONE);
        }else{
            holder.excluir.setVisibility(View.VISIBLE);
        }

        holder.excluir.setOnClickListener(v -> {
            if(listener != null ) {
                // The listener gets this row's own quantity view, so it can write the new count
                // without a full rebind.
                listener.onRemoveItemClick(produto, holder.quantidade);
            }
        });


    }
    @Override
    public int getItemCount() {
        return produtosListFiltered.size();
    }

    @Override
    public Filter getFilter() {


        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching uses the product's category description, not the description shown in
                // the row: key "lat" keeps every product whose category contains "lat" in any
                // case. An empty key returns produtosList itself.
                String key = charSequence.toString();
                List<ProdutosModel> filtrada;
                if (key.isEmpty()) {
                    filtrada = produtosList;
                } else {

                    List<ProdutosModel> lstFiltered = new ArrayList<>();
                    for (ProdutosModel row : produtosList) {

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
                // Runs on the main thread after performFiltering on a worker thread; produtosList
                // is left as the source for the next search.
                produtosListFiltered = (ArrayList<ProdutosModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }


    class ExampleViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_nome;
        private TextView valor;
        private TextView quantidade;
        private ImageView img;
        private ImageView excluir;


        ExampleViewHolder(View itemView) {
            super(itemView);
            tv_nome = itemView.findViewById(R.id.descricao);
            valor = itemView.findViewById(R.id.valor);
            quantidade = itemView.findViewById(R.id.quantidade);
            img = itemView.findViewById(R.id.foto);
            excluir = itemView.findViewById(R.id.excluir);

        }
    }

    /**
     * Implemented by the checkout screen; any quantity view it receives is the one shown in the
     * affected row.
     */
    public interface OnProdutoSelect {
        void onRemoveItemClick(ProdutosModel produto, TextView quantidadeView);
        void onAddItemClick(ProdutosModel produto, TextView quantidadeView);
        void onQuantityClick(ProdutosModel produto);

    }

    /**
     * Both fields now point to the new list, which drops any active filter until the filter runs
     * again; the list is used as given, not copied.
     */
    public void updateList(List<ProdutosModel> data) {
        produtosList = data;
        produtosListFiltered = data;
        notifyDataSetChanged();
    }
}
