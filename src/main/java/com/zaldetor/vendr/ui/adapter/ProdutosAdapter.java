/*
 * Shows a list of products in a RecyclerView and narrows it by a text query. The constructor and
 * updateList point both the full list and the displayed list at the same list. getFilter builds a
 * filtered list from the full list, and publishResults swaps it in as the displayed list. The mode
 * set with SetTypeFilter decides whether the query matches category text or description and
 * barcodes. Button taps on a row go to the OnProdutoSelect listener together with that row's
 * quantity TextView.
 */
package com.zaldetor.vendr.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ProdutosAdapter extends RecyclerView.Adapter<ProdutosAdapter.ExampleViewHolder> implements Filterable {


    /**
     * Receives row actions; the quantity TextView is passed so the receiver can update the shown
     * count directly.
     */
    public interface OnProdutoSelect {
        void onQuantityClick(ProdutosModel produtosModel);

        void onAddItemClick(ProdutosModel produtosModel, TextView tvQuantity);

        void onRemoveItemClick(ProdutosModel produtosModel, TextView tvQuantity);

    }
    /**
     * May be null, in which case taps are ignored.
     */
    private OnProdutoSelect listener;

    /**
     * The list actually bound to rows; it starts as the same reference as produtosList and is
     * replaced by each filter result.
     */
    private List<ProdutosModel> produtosListFiltered;
    private List<ProdutosModel> produtosList;

    /**
     * 0, the default, matches description or barcodes and 1 matches category text; any other value
     * makes a non-empty query return no products.
     */
    private int typefilter;


    /**
     * Looks up the row's views once per inflated adapter_produto layout, so binding needs no
     * findViewById calls.
     */
    class ExampleViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_nome, valor, quantidade;
        private ImageView img, add, addgrade,remove;
        private LinearLayout produto_grade, produto_comum;

        ExampleViewHolder(View itemView) {
            super(itemView);

            tv_nome = itemView.findViewById(R.id.descricao);
            valor = itemView.findViewById(R.id.valor);
            quantidade = itemView.findViewById(R.id.quantidade);

            img = itemView.findViewById(R.id.foto);

            add = itemView.findViewById(R.id.add);
            addgrade = itemView.findViewById(R.id.addgrade);
            remove = itemView.findViewById(R.id.remove);
            produto_grade = itemView.findViewById(R.id.produto_grade);
            produto_comum = itemView.findViewById(R.id.produto_comum);
        }
    }

    public ProdutosAdapter(List<ProdutosModel> produtosList, OnProdutoSelect listener) {
        this.produtosList = produtosList;
        this.produtosListFiltered = produtosList;
        this.listener = listener;
    }


    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_produto, parent, false);
        return new ExampleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, int position) {
        // Positions index the filtered list, so they follow the current query result rather than
        // produtosList.
        ProdutosModel produtosModel = produtosListFiltered.get(position);

        // Parent products (grades) show the grade layout and hide the price
        if (produtosModel.getProduto_pai() != null && produtosModel.getProduto_pai()) {
            holder.produto_grade.setVisibility(View.VISIBLE);
            holder.produto_comum.setVisibility(View.GONE);
            holder.valor.setVisibility(View.GONE);
        } else {
            // Reached when produto_pai is false or null; both are shown as a common product with
            // its price.
            holder.produto_grade.setVisibility(View.GONE);
            holder.produto_comum.setVisibility(View.VISIBLE);
            holder.valor.setVisibility(View.VISIBLE);
        }

        holder.tv_nome.setText(produtosModel.getDescricao());
        // Clips the photo to the view's outline, so it follows the shape of the view's background.
        holder.img.setClipToOutline(true);
        holder.valor.setText(MaskUtils.formatValueCurrency(produtosModel.getValor()));
        holder.quantidade.setText(String.valueOf(produtosModel.getQuantidade()));

        String imgProduto;
        if (produtosModel.getImg_produto() != null)
            imgProduto = produtosModel.getImg_produto();
        else
            imgProduto = Calendar.getInstance().toString();
        // An empty path skips loading, so a recycled row keeps the image from its previous
        // binding.
        if (!imgProduto.isEmpty())
            Picasso.get().load(imgProduto).placeholder(R.drawable.no_image_2).into(holder.img);


        // The listeners capture this row's model, so each rebind replaces them with listeners for
        // the new item.
        holder.add.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddItemClick(produtosModel, holder.quantidade);
            }
        });

        // Grade rows use this button instead of add, but both report onAddItemClick.
        holder.addgrade.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddItemClick(produtosModel, holder.quantidade);
            }
        });

        holder.remove.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRemoveItemClick(produtosModel, holder.quantidade);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Allows a null list from the constructor or updateList, which gives an empty
        // RecyclerView.
        if (produtosListFiltered != null) {
            return produtosListFiltered.size();
        }
        return 0;
    }

    /**
     * Only affects the next filter run; the displayed list stays as it is until filtering is
     * triggered again.
     */
    public void SetTypeFilter(int typefilter) {
        this.typefilter = typefilter;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ProdutosModel> filtrada;
                // An empty query restores the whole list as the same reference, not a copy.
                if (charString.isEmpty()) {
                    filtrada = produtosList;
                } else {

                    List<ProdutosModel> filteredList = new ArrayList<>();
                    for (ProdutosModel produto : produtosList) {
                        if (typefilter == 1) {
                            // Products without a category never match in this mode.
                            if (produto.getDescricao_categoria() != null)
                                if (produto.getDescricao_categoria().toLowerCase().contains(charString.toLowerCase()) || produto.getDescricao_categoria().contains(charSequence)) {
                                    filteredList.add(produto);
                                }
                        } else if (typefilter == 0) {
                            // A product with a null description is skipped even when a barcode
                            // would match. Otherwise it matches when the description contains the
                            // query ignoring case, or when either barcode contains the query. For
                            // example, "caf" matches "Café Moído", and "789" matches the barcode
                            // "7891234".
                            if (produto.getDescricao() != null)
                                if (produto.getDescricao().toLowerCase().contains(charString.toLowerCase()) || produto.getDescricao().contains(charSequence)
                                        || (produto.getCodigo_de_barras() != null && produto.getCodigo_de_barras().contains(charString.toLowerCase())
                                        ||(produto.getCodigo_barras_gtin() != null  && produto.getCodigo_barras_gtin().contains(charSequence)))) {
                                    filteredList.add(produto);
                                }
                        }
                    }
                    filtrada = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtrada;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread, so the displayed list is swapped and the whole
                // RecyclerView redrawn only here.
                produtosListFiltered = (ArrayList<ProdutosModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Resets the displayed list to the new full list and drops any active query until filtering
     * runs again.
     */
    public void updateList(List<ProdutosModel> produtosList) {
        this.produtosList = produtosList;
        this.produtosListFiltered = produtosList;
        notifyDataSetChanged();
    }
}
