/*
 * Shows payment methods in a bottom sheet that opens fully expanded and can't be dragged. Tapping
 * a method stores its numeric code, calls the host's POSITIVE callback and then dismisses the
 * sheet, so the host reads getMetododepagamento() from inside that callback. When the view is
 * built, personalizacao() hides the link option for child sellers, or when the stored preference
 * turns it off.
 */
package com.zaldetor.vendr.ui.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaldetor.vendr.R;
import com.zaldetor.vendr.databinding.FragmentMeiosDePagamentoBinding;
import com.zaldetor.vendr.ui.Utils.SessionManager;
import com.zaldetor.vendr.ui.Utils.SharedPreferencesUtils;
import com.zaldetor.vendr.ui.interfaces.DialogCallback;

public class MeiosDePagamentoFragment extends BottomSheetDialogFragment {
    /**
     * Optional; every click checks it for null, so without a callback a tap only records the code
     * and closes the sheet.
     */
    DialogCallback.TwoChose callback;
    private FragmentMeiosDePagamentoBinding binding;
    /**
     * Set by the one-argument constructor; it stays null after the system recreates the sheet
     * until personalizacao() fills it from the host.
     */
    private Context context;

    /**
     * The system recreates the sheet through this constructor after a rotation or a process
     * restore; personalizacao() then takes the context from the attached host.
     */
    public MeiosDePagamentoFragment() {
    }

    public MeiosDePagamentoFragment(Context context) {
        this.context = context;
    }

    public static MeiosDePagamentoFragment newInstance(Context context) {
        return new MeiosDePagamentoFragment(context);
    }

    /**
     * Null until a method is tapped. It stays null if the sheet is closed any other way, so
     * callers must handle null.
     */
    private Integer metododepagamento;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public Integer getMetododepagamento() {
        return metododepagamento;
    }

    public void setDialogCallback(DialogCallback.TwoChose callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Runs when the dialog is shown. It expands the sheet to full height and turns off
        // dragging so it can't be swiped down.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setDraggable(false);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentMeiosDePagamentoBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Both steps use binding, so they must run after the inflate above.
        func();
        personalizacao();
        return root;
    }

    private void func() {
        binding.pagarLinkDePagamento.setOnClickListener(view -> {
            // Every button follows the same order: store its code first, then call POSITIVE so the
            // callback can read the code through the getter, then dismiss. For example, the pix
            // button stores 60 before its callback runs.
            metododepagamento = 58;
            if (callback != null) callback.POSITIVE();
            dismiss();
        });

        binding.dinheiro.setOnClickListener(view -> {
            metododepagamento = 1;
            if (callback != null) callback.POSITIVE();
            dismiss();
        });
        binding.debito.setOnClickListener(view -> {
            metododepagamento = 6;
            if (callback != null) callback.POSITIVE();
            dismiss();
        });
        binding.credito.setOnClickListener(view -> {
            metododepagamento = 5;
            if (callback != null) callback.POSITIVE();
            dismiss();
        });
        binding.pix.setOnClickListener(view -> {
            metododepagamento = 60;
            if (callback != null) callback.POSITIVE();
            dismiss();
        });
        binding.cheque.setOnClickListener(view -> {
            metododepagamento = 4;
            if (callback != null) callback.POSITIVE();
            dismiss();
        });
    }

    private void personalizacao() {
        // Falls back to the attached host when the sheet was recreated through the no-argument
        // constructor. onCreateView runs while the fragment is attached, so requireContext() does
        // not throw here.
        if (context == null) context = requireContext();
        // Three cases. A child seller loses only the pagarLinkDePagamento button, and rlPagarLink
        // keeps its layout visibility. Otherwise the whole rlPagarLink row is hidden when the link
        // preference is off and shown when it is on.
        if (SessionManager.getInstance(context).isVendedorFilho()) {
            binding.pagarLinkDePagamento.setVisibility(View.GONE);
        } else if (!SharedPreferencesUtils.getInstance(context).IsPagamentoLink()) {
            binding.rlPagarLink.setVisibility(View.GONE);
        } else {
            binding.rlPagarLink.setVisibility(View.VISIBLE);
        }

    }


}
