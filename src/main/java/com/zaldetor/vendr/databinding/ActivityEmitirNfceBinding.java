/*
 * Connects the NFC-e issuing screen layout to typed references for its button, CPF checkbox and
 * field, help icon, loading container, scroll view, four spinners and customer name field. Callers
 * either inflate the layout through one of the inflate overloads or pass an already inflated view
 * to bind. Both paths end in bind, which looks up every child view by id and only then builds the
 * instance through the private constructor. A missing view stops the lookups at the first absent
 * id and raises an exception naming it, so a built instance never holds a null reference.
 */
package com.zaldetor.vendr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zaldetor.vendr.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * View binding do layout da tela que emite notas fiscais de consumidor eletronicas.
 */
public final class ActivityEmitirNfceBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the view it receives to this
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnEmitirNfce;

  /**
   * CPF checkbox button.
   */
  @NonNull
  public final CheckBox cbCpfNaNota;

  /**
   * CPF field of the NFC-e.
   */
  @NonNull
  public final MaterialEditText etCpf;

  /**
   * Help Button
   */
  @NonNull
  public final ImageView icAjuda;

  /**
   * Loading field
   */
  @NonNull
  public final RelativeLayout loadding;

  /**
   * Scroll checkout
   */
  @NonNull
  public final NestedScrollView scrollCheckout;

  /**
   * CFOP spinner.
   */
  @NonNull
  public final MaterialBetterSpinner spCfop;

  /**
   * Destino da operação spinner.
   */
  @NonNull
  public final MaterialBetterSpinner spDestinoOperacao;

  /**
   * Modalidade Frete spinner.
   */
  @NonNull
  public final MaterialBetterSpinner spModalidadeFrete;

  /**
   * Tipo de atendimento spinner.
   */
  @NonNull
  public final MaterialBetterSpinner spTipoAtendimento;

  /**
   * Name client field of the NFC-e.
   */
  @NonNull
  public final MaterialEditText tvNomeCliente;

  /**
   * Reached only from bind, after every lookup has returned a non-null view, which is what lets
   * each field be marked NonNull.
   */
  private ActivityEmitirNfceBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnEmitirNfce,
      @NonNull CheckBox cbCpfNaNota, @NonNull MaterialEditText etCpf, @NonNull ImageView icAjuda,
      @NonNull RelativeLayout loadding, @NonNull NestedScrollView scrollCheckout,
      @NonNull MaterialBetterSpinner spCfop, @NonNull MaterialBetterSpinner spDestinoOperacao,
      @NonNull MaterialBetterSpinner spModalidadeFrete,
      @NonNull MaterialBetterSpinner spTipoAtendimento, @NonNull MaterialEditText tvNomeCliente) {
    this.rootView = rootView;
    this.btnEmitirNfce = btnEmitirNfce;
    this.cbCpfNaNota = cbCpfNaNota;
    this.etCpf = etCpf;
    this.icAjuda = icAjuda;
    this.loadding = loadding;
    this.scrollCheckout = scrollCheckout;
    this.spCfop = spCfop;
    this.spDestinoOperacao = spDestinoOperacao;
    this.spModalidadeFrete = spModalidadeFrete;
    this.spTipoAtendimento = spTipoAtendimento;
    this.tvNomeCliente = tvNomeCliente;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmitirNfceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmitirNfceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching so that inflate returns the layout's own root.
    // When attachToParent is true the root is then added by hand, after the parent has supplied
    // its layout params.
    View root = inflater.inflate(R.layout.activity_emitir_nfce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmitirNfceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id it searched for,
    // which skips the return. For example, if btn_emitir_nfce and cb_cpf_na_nota are found but
    // et_cpf is not, control leaves at the third check with id equal to R.id.et_cpf.
    missingId: {
      id = R.id.btn_emitir_nfce;
      Button btnEmitirNfce = ViewBindings.findChildViewById(rootView, id);
      if (btnEmitirNfce == null) {
        break missingId;
      }

      id = R.id.cb_cpf_na_nota;
      CheckBox cbCpfNaNota = ViewBindings.findChildViewById(rootView, id);
      if (cbCpfNaNota == null) {
        break missingId;
      }

      id = R.id.et_cpf;
      MaterialEditText etCpf = ViewBindings.findChildViewById(rootView, id);
      if (etCpf == null) {
        break missingId;
      }

      id = R.id.ic_ajuda;
      ImageView icAjuda = ViewBindings.findChildViewById(rootView, id);
      if (icAjuda == null) {
        break missingId;
      }

      id = R.id.loadding;
      RelativeLayout loadding = ViewBindings.findChildViewById(rootView, id);
      if (loadding == null) {
        break missingId;
      }

      id = R.id.scroll_checkout;
      NestedScrollView scrollCheckout = ViewBindings.findChildViewById(rootView, id);
      if (scrollCheckout == null) {
        break missingId;
      }

      id = R.id.sp_cfop;
      MaterialBetterSpinner spCfop = ViewBindings.findChildViewById(rootView, id);
      if (spCfop == null) {
        break missingId;
      }

      id = R.id.sp_destino_operacao;
      MaterialBetterSpinner spDestinoOperacao = ViewBindings.findChildViewById(rootView, id);
      if (spDestinoOperacao == null) {
        break missingId;
      }

      id = R.id.sp_modalidade_frete;
      MaterialBetterSpinner spModalidadeFrete = ViewBindings.findChildViewById(rootView, id);
      if (spModalidadeFrete == null) {
        break missingId;
      }

      id = R.id.sp_tipo_atendimento;
      MaterialBetterSpinner spTipoAtendimento = ViewBindings.findChildViewById(rootView, id);
      if (spTipoAtendimento == null) {
        break missingId;
      }

      id = R.id.tv_nome_cliente;
      MaterialEditText tvNomeCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeCliente == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a CoordinatorLayout.
      return new ActivityEmitirNfceBinding((CoordinatorLayout) rootView, btnEmitirNfce, cbCpfNaNota,
          etCpf, icAjuda, loadding, scrollCheckout, spCfop, spDestinoOperacao, spModalidadeFrete,
          spTipoAtendimento, tvNomeCliente);
    }
    // Turns the recorded id into its full resource name, in the package:type/entry form, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
