/*
 * Binds the add-client layout to typed references, one public final field per view, under a
 * CoordinatorLayout root. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated root to bind, and both paths end in bind. bind looks up every
 * required id under the root in a fixed order. The first id with no matching view stops the
 * lookups and is reported by resource name in a NullPointerException, so a returned binding has
 * every field set.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zaldetor.vendr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAddClienteBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot; bind fills it with the same CoordinatorLayout
   * object it assigns to codinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Each TextInputEditText such as this one has a matching TextInputLayout field further down, and
   * bind requires both, so a layout without either one makes binding fail.
   */
  @NonNull
  public final TextInputEditText bairro;

  /**
   * Every field type is enforced in bind, where the found view is cast to the declared type on
   * assignment, so a layout element with this id that is not a LinearLayout throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout btnLogin;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextInputEditText cep;

  @NonNull
  public final TextInputEditText cidade;

  /**
   * Not found by id: bind assigns the root itself here, so a root that is not a CoordinatorLayout
   * fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final CoordinatorLayout codinator;

  @NonNull
  public final TextInputEditText complemento;

  @NonNull
  public final TextInputEditText cpf;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText endereco;

  @NonNull
  public final Spinner estado;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ImageView ivClickPhoto;

  @NonNull
  public final ProgressBar loadingLogin;

  @NonNull
  public final TextInputEditText nome;

  @NonNull
  public final TextInputEditText numero;

  @NonNull
  public final MaterialButton salvarCliente;

  @NonNull
  public final TextInputEditText telefone;

  @NonNull
  public final TextInputLayout textInputLayoutBairro;

  @NonNull
  public final TextInputLayout textInputLayoutCep;

  @NonNull
  public final TextInputLayout textInputLayoutCidade;

  @NonNull
  public final TextInputLayout textInputLayoutComplemento;

  @NonNull
  public final TextInputLayout textInputLayoutCpf;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutEndereco;

  @NonNull
  public final TextInputLayout textInputLayoutNumero;

  @NonNull
  public final TextInputLayout textInputLayoutPhone;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final Toolbar toolbar3;

  private ActivityAddClienteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextInputEditText bairro,
      @NonNull LinearLayout btnLogin, @NonNull LinearLayout button, @NonNull TextInputEditText cep,
      @NonNull TextInputEditText cidade, @NonNull CoordinatorLayout codinator,
      @NonNull TextInputEditText complemento, @NonNull TextInputEditText cpf,
      @NonNull TextInputEditText email, @NonNull TextInputEditText endereco,
      @NonNull Spinner estado, @NonNull CircleImageView img, @NonNull ImageView ivClickPhoto,
      @NonNull ProgressBar loadingLogin, @NonNull TextInputEditText nome,
      @NonNull TextInputEditText numero, @NonNull MaterialButton salvarCliente,
      @NonNull TextInputEditText telefone, @NonNull TextInputLayout textInputLayoutBairro,
      @NonNull TextInputLayout textInputLayoutCep, @NonNull TextInputLayout textInputLayoutCidade,
      @NonNull TextInputLayout textInputLayoutComplemento,
      @NonNull TextInputLayout textInputLayoutCpf, @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutEndereco,
      @NonNull TextInputLayout textInputLayoutNumero,
      @NonNull TextInputLayout textInputLayoutPhone, @NonNull TextInputLayout textInputName,
      @NonNull Toolbar toolbar3) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bairro = bairro;
    this.btnLogin = btnLogin;
    this.button = button;
    this.cep = cep;
    this.cidade = cidade;
    this.codinator = codinator;
    this.complemento = complemento;
    this.cpf = cpf;
    this.email = email;
    this.endereco = endereco;
    this.estado = estado;
    this.img = img;
    this.ivClickPhoto = ivClickPhoto;
    this.loadingLogin = loadingLogin;
    this.nome = nome;
    this.numero = numero;
    this.salvarCliente = salvarCliente;
    this.telefone = telefone;
    this.textInputLayoutBairro = textInputLayoutBairro;
    this.textInputLayoutCep = textInputLayoutCep;
    this.textInputLayoutCidade = textInputLayoutCidade;
    this.textInputLayoutComplemento = textInputLayoutComplemento;
    this.textInputLayoutCpf = textInputLayoutCpf;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutEndereco = textInputLayoutEndereco;
    this.textInputLayoutNumero = textInputLayoutNumero;
    this.textInputLayoutPhone = textInputLayoutPhone;
    this.textInputName = textInputName;
    this.toolbar3 = toolbar3;
  }

  /**
   * Returns the root view bound in bind, the one to hand to setContentView or to a parent
   * container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityAddClienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new root and bind needs the root; passing parent still lets the root take
    // layout parameters from it.
    View root = inflater.inflate(R.layout.activity_add_cliente, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddClienteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is left with break on the first missing view, skipping the constructor
    // call; for example, if app_bar is found but bairro is not, id holds R.id.bairro when control
    // reaches the exception below.
    missingId: {
      // Lookups run in this fixed order, so the reported id is the earliest missing one in this
      // sequence, not necessarily the only one.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bairro;
      TextInputEditText bairro = ViewBindings.findChildViewById(rootView, id);
      if (bairro == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      LinearLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cep;
      TextInputEditText cep = ViewBindings.findChildViewById(rootView, id);
      if (cep == null) {
        break missingId;
      }

      id = R.id.cidade;
      TextInputEditText cidade = ViewBindings.findChildViewById(rootView, id);
      if (cidade == null) {
        break missingId;
      }

      // The root is cast directly, and only after the first six lookups, so a root of another type
      // that also lacks one of those ids fails with the missing-view exception first.
      CoordinatorLayout codinator = (CoordinatorLayout) rootView;

      id = R.id.complemento;
      TextInputEditText complemento = ViewBindings.findChildViewById(rootView, id);
      if (complemento == null) {
        break missingId;
      }

      id = R.id.cpf;
      TextInputEditText cpf = ViewBindings.findChildViewById(rootView, id);
      if (cpf == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.endereco;
      TextInputEditText endereco = ViewBindings.findChildViewById(rootView, id);
      if (endereco == null) {
        break missingId;
      }

      id = R.id.estado;
      Spinner estado = ViewBindings.findChildViewById(rootView, id);
      if (estado == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_click_photo;
      ImageView ivClickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivClickPhoto == null) {
        break missingId;
      }

      id = R.id.loadingLogin;
      ProgressBar loadingLogin = ViewBindings.findChildViewById(rootView, id);
      if (loadingLogin == null) {
        break missingId;
      }

      id = R.id.nome;
      TextInputEditText nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      id = R.id.numero;
      TextInputEditText numero = ViewBindings.findChildViewById(rootView, id);
      if (numero == null) {
        break missingId;
      }

      id = R.id.salvar_cliente;
      MaterialButton salvarCliente = ViewBindings.findChildViewById(rootView, id);
      if (salvarCliente == null) {
        break missingId;
      }

      id = R.id.telefone;
      TextInputEditText telefone = ViewBindings.findChildViewById(rootView, id);
      if (telefone == null) {
        break missingId;
      }

      id = R.id.textInputLayoutBairro;
      TextInputLayout textInputLayoutBairro = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutBairro == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCep;
      TextInputLayout textInputLayoutCep = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCep == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCidade;
      TextInputLayout textInputLayoutCidade = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCidade == null) {
        break missingId;
      }

      id = R.id.textInputLayoutComplemento;
      TextInputLayout textInputLayoutComplemento = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutComplemento == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCpf;
      TextInputLayout textInputLayoutCpf = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCpf == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEndereco;
      TextInputLayout textInputLayoutEndereco = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEndereco == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNumero;
      TextInputLayout textInputLayoutNumero = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNumero == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPhone;
      TextInputLayout textInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.textInputName;
      TextInputLayout textInputName = ViewBindings.findChildViewById(rootView, id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the constructor's
      // CoordinatorLayout parameter.
      return new ActivityAddClienteBinding((CoordinatorLayout) rootView, appBar, bairro, btnLogin,
          button, cep, cidade, codinator, complemento, cpf, email, endereco, estado, img,
          ivClickPhoto, loadingLogin, nome, numero, salvarCliente, telefone, textInputLayoutBairro,
          textInputLayoutCep, textInputLayoutCidade, textInputLayoutComplemento,
          textInputLayoutCpf, textInputLayoutEmail, textInputLayoutEndereco, textInputLayoutNumero,
          textInputLayoutPhone, textInputName, toolbar3);
    }
    // Turns the failing id into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a layout that lacks a required view; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
