/*
 * Lists ErroModel entries as rows showing each one's JSON text and reports the tapped entry to an
 * optional listener.
 */
package com.zaldetor.vendr.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldetor.vendr.R;
import com.zaldetor.vendr.api.model.ErroModel;

import java.util.List;

public class AdapterJson extends RecyclerView.Adapter<AdapterJson.ExampleViewHolder> {

    /**
     * Held as given, not copied; after the caller changes this list it must notify the adapter.
     */
    private List<ErroModel> erroModels;
    private onClienteClickListener listener;

    public AdapterJson(List<ErroModel> erroModels, onClienteClickListener listener) {
        this.erroModels = erroModels;
        this.listener =  listener;
    }

    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_json, parent, false);
        return new ExampleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, int position) {
        // Captured per bind, so the click reports the entry shown in this row when it was bound.
        final ErroModel erroModel = erroModels.get(position);
        holder.tv_json.setText(erroModel.getJson());
        holder.click.setOnClickListener(v -> {
            // A null listener is allowed; taps are then ignored.
            if(listener != null ) {
                listener.onClick(erroModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return erroModels.size();
    }

    class ExampleViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_json;
        private LinearLayout click;

        ExampleViewHolder(View itemView) {
            super(itemView);
            tv_json = itemView.findViewById(R.id.tv_json);
            click = itemView.findViewById(R.id.click);
        }
    }

    /**
     * Implemented by the screen that owns the list to react to a tapped entry.
     */
    public interface onClienteClickListener {
        void onClick(ErroModel erroModel);
    }
}
