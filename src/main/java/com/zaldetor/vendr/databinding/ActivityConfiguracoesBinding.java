/*
 * Binds the layout activity_configuracoes, whose top view is a CoordinatorLayout, to one final
 * field per named view. The inflate methods build the tree and pass its root to bind. bind
 * searches for seventeen descendants in a fixed order, throws on the first one that is missing,
 * and otherwise hands them all to the private constructor. The field codinator is never searched
 * for: it is the root itself, so it and getRoot return the same object.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zaldetor.vendr.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The fields are public and final, so screens read the views directly. The references cannot be
 * swapped after bind, but the views they point to stay mutable.
 */
public final class ActivityConfiguracoesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout acessarSistemaWeb;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout codinator;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView erro;

  @NonNull
  public final RelativeLayout erros;

  @NonNull
  public final ImageView imConfig;

  @NonNull
  public final LinearLayout llConfigPagSeguro;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout personalizarZaldeTor;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final RelativeLayout saibaMais;

  @NonNull
  public final RelativeLayout sair;

  @NonNull
  public final LinearLayout sairs;

  @NonNull
  public final SwitchCompat scPagSeguro;

  @NonNull
  public final TextView textsair;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final TextView vesao;

  /**
   * The parameter order must match the call at the end of bind. Several parameters share a type,
   * such as the five RelativeLayouts and six TextViews, so swapped arguments would still compile
   * but would wire the wrong view to a field.
   */
  private ActivityConfiguracoesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout acessarSistemaWeb, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout codinator, @NonNull TextView email, @NonNull TextView erro,
      @NonNull RelativeLayout erros, @NonNull ImageView imConfig,
      @NonNull LinearLayout llConfigPagSeguro, @NonNull TextView name,
      @NonNull RelativeLayout personalizarZaldeTor, @NonNull CircleImageView photo,
      @NonNull RelativeLayout saibaMais, @NonNull RelativeLayout sair, @NonNull LinearLayout sairs,
      @NonNull SwitchCompat scPagSeguro, @NonNull TextView textsair, @NonNull Toolbar toolbar3,
      @NonNull TextView vesao) {
    this.rootView = rootView;
    this.acessarSistemaWeb = acessarSistemaWeb;
    this.appBar = appBar;
    this.codinator = codinator;
    this.email = email;
    this.erro = erro;
    this.erros = erros;
    this.imConfig = imConfig;
    this.llConfigPagSeguro = llConfigPagSeguro;
    this.name = name;
    this.personalizarZaldeTor = personalizarZaldeTor;
    this.photo = photo;
    this.saibaMais = saibaMais;
    this.sair = sair;
    this.sairs = sairs;
    this.scPagSeguro = scPagSeguro;
    this.textsair = textsair;
    this.toolbar3 = toolbar3;
    this.vesao = vesao;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfiguracoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfiguracoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is refused here so that the returned
    // view is the layout's root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_configuracoes, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfiguracoesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this labelled block with id still set to the id that failed.
    // For example, if erro is absent, every later lookup is skipped and the message names
    // R.id.erro.
    missingId: {
      id = R.id.acessar_sistema_web;
      RelativeLayout acessarSistemaWeb = ViewBindings.findChildViewById(rootView, id);
      if (acessarSistemaWeb == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root is assigned directly rather than searched for, because
      // ViewBindings.findChildViewById looks only among the root's descendants. id keeps
      // R.id.app_bar here, which is harmless because this step cannot break.
      CoordinatorLayout codinator = (CoordinatorLayout) rootView;

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.erro;
      TextView erro = ViewBindings.findChildViewById(rootView, id);
      if (erro == null) {
        break missingId;
      }

      id = R.id.erros;
      RelativeLayout erros = ViewBindings.findChildViewById(rootView, id);
      if (erros == null) {
        break missingId;
      }

      id = R.id.imConfig;
      ImageView imConfig = ViewBindings.findChildViewById(rootView, id);
      if (imConfig == null) {
        break missingId;
      }

      id = R.id.llConfigPagSeguro;
      LinearLayout llConfigPagSeguro = ViewBindings.findChildViewById(rootView, id);
      if (llConfigPagSeguro == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.personalizar_vendr_pay;
      RelativeLayout personalizarZaldeTor = ViewBindings.findChildViewById(rootView, id);
      if (personalizarZaldeTor == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.saiba_mais;
      RelativeLayout saibaMais = ViewBindings.findChildViewById(rootView, id);
      if (saibaMais == null) {
        break missingId;
      }

      id = R.id.sair;
      RelativeLayout sair = ViewBindings.findChildViewById(rootView, id);
      if (sair == null) {
        break missingId;
      }

      id = R.id.sairs;
      LinearLayout sairs = ViewBindings.findChildViewById(rootView, id);
      if (sairs == null) {
        break missingId;
      }

      id = R.id.scPagSeguro;
      // The view is returned through a generic type, so a view of another class at this id throws
      // ClassCastException on this assignment instead of taking the missing-id path.
      SwitchCompat scPagSeguro = ViewBindings.findChildViewById(rootView, id);
      if (scPagSeguro == null) {
        break missingId;
      }

      id = R.id.textsair;
      TextView textsair = ViewBindings.findChildViewById(rootView, id);
      if (textsair == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.vesao;
      TextView vesao = ViewBindings.findChildViewById(rootView, id);
      if (vesao == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the second cast of the same root yields
      // the same object already stored in codinator.
      return new ActivityConfiguracoesBinding((CoordinatorLayout) rootView, acessarSistemaWeb,
          appBar, codinator, email, erro, erros, imConfig, llConfigPagSeguro, name,
          personalizarZaldeTor, photo, saibaMais, sair, sairs, scPagSeguro, textsair, toolbar3,
          vesao);
    }
    // Converts the failing numeric id into its package:type/name form. The String may share the
    // label's name because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception ends bind with no binding built, so callers never see a partly
    // filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
