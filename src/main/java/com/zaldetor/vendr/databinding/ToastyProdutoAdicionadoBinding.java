/*
 * Wraps the toasty_produto_adicionado layout, a RelativeLayout holding an ImageView and a
 * TextView, in a typed holder. inflate turns the resource into views and passes the root to bind.
 * bind looks up the two children in order and throws on the first one missing. Callers fill in the
 * image and the nomeProduto text through the public fields.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldetor.vendr.R;

public final class ToastyProdutoAdicionadoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Found by R.id.nome_produto, so the field name and the layout id differ in form.
   */
  @NonNull
  public final TextView nomeProduto;

  private ToastyProdutoAdicionadoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull TextView nomeProduto) {
    this.rootView = rootView;
    this.image = image;
    this.nomeProduto = nomeProduto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastyProdutoAdicionadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastyProdutoAdicionadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.toasty_produto_adicionado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastyProdutoAdicionadoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup sets id and breaks to the single throw after this block.
    missingId: {
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }
      // Reached only after image was found. If both views are missing, the exception names image,
      // since that lookup comes first.
      TextView nomeProduto = ViewBindings.findChildViewById(rootView, R.id.nome_produto);
      if (nomeProduto == null) {
        id = R.id.nome_produto;
        break missingId;
      }
      // The root is cast to RelativeLayout, so the layout's top view must be one.
      return new ToastyProdutoAdicionadoBinding((RelativeLayout) rootView, image, nomeProduto);
    }
    // Resolves whichever id failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
