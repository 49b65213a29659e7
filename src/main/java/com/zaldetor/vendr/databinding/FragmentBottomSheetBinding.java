/*
 * Gives typed access to the views of the fragment_bottom_sheet layout, including MaterialEditText
 * inputs, a CustomTextView from the app's ui package and a Button. inflate builds the tree and
 * passes it to bind, which looks up nine views by ID and takes drag from the root itself. The
 * constructor runs only once every lookup has succeeded, so each public field of a returned
 * binding is non-null. drag and getRoot refer to the same object.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.ui.Utils.CustomTextView;

public final class FragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout drag;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final MaterialEditText email;

  @NonNull
  public final CustomTextView emptyMensageText;

  @NonNull
  public final Button enviar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialEditText nome;

  @NonNull
  public final TextView pular;

  private FragmentBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout button, @NonNull ImageView close, @NonNull RelativeLayout drag,
      @NonNull LinearLayout dragView, @NonNull MaterialEditText email,
      @NonNull CustomTextView emptyMensageText, @NonNull Button enviar, @NonNull ImageView image,
      @NonNull MaterialEditText nome, @NonNull TextView pular) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.drag = drag;
    this.dragView = dragView;
    this.email = email;
    this.emptyMensageText = emptyMensageText;
    this.enviar = enviar;
    this.image = image;
    this.nome = nome;
    this.pular = pular;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only sets layout parameters. The root is added by
    // hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine lookups sets id first, so a break reports the first absent view in this
    // order. If both close and nome are missing, close is reported, since its lookup comes second.
    missingId: {
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // drag is taken as the root itself rather than looked up, so it can never trigger the
      // missing-ID path. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout drag = (RelativeLayout) rootView;

      id = R.id.drag_view;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.email;
      MaterialEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.empty_mensage_text;
      // If the view with this ID is not a CustomTextView, the assignment throws ClassCastException
      // rather than yielding null.
      CustomTextView emptyMensageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMensageText == null) {
        break missingId;
      }

      id = R.id.enviar;
      Button enviar = ViewBindings.findChildViewById(rootView, id);
      if (enviar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nome;
      MaterialEditText nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      id = R.id.pular;
      TextView pular = ViewBindings.findChildViewById(rootView, id);
      if (pular == null) {
        break missingId;
      }

      return new FragmentBottomSheetBinding((RelativeLayout) rootView, button, close, drag,
          dragView, email, emptyMensageText, enviar, image, nome, pular);
    }
    // The message is the fixed prefix followed by the resource name; for example, a missing pular
    // ends with its id/pular entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
