/*
 * Two-button dialog built from dialog_basic, with a title, a message and button labels taken from
 * fields set through the setters before it is shown. The positive button calls POSITIVE, the
 * negative one calls NEGATIVE, and either one then dismisses; with a null callback a tap just
 * closes the dialog. Unlike AlertBasicDialog it has no showAlert(), so the caller sets each field
 * and then shows the dialog.
 */
package com.zaldetor.vendr.ui.Utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaldetor.vendr.R;
import com.zaldetor.vendr.ui.interfaces.DialogCallback;

public class BasicDialog extends BaseDialog {

    private View view;
    private String title;
    private TextView agoranao, mensage,tv_title;
    private Button saibamais;
    private String textnegativobutton, mensagem, textpositivebutton;
    DialogCallback.TwoChose callback;
    private String TAG;


    public void setDialogCallback( DialogCallback.TwoChose callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        this.title = title;
    }
   public void setButtonSim(String title) {
        this.textpositivebutton = title;
    }
    public void setButtonNao(String title) {
        this.textnegativobutton = title;
    }
    public void setMensage(String mensage) {
        this.mensagem = mensage;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        view = getActivity().getLayoutInflater().inflate(R.layout.dialog_basic, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The views are looked up and filled before fun() attaches listeners to them. Strings that
        // were never set leave their views empty.
        findView(view);
        fun();
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        final ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // The transparent inset background gives a 20-pixel margin, and outside taps don't close
        // the dialog.
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(insetDrawable);
        return dialog;
    }

    private void findView(View view) {
        agoranao = view.findViewById(R.id.agoranao);
        saibamais = view.findViewById(R.id.saibamais);
        mensage = view.findViewById(R.id.mensage);
        mensage.setText(mensagem);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        // Labels are copied as stored, so a missing setButtonSim or setButtonNao call leaves that
        // button with no text.
        saibamais.setText(textpositivebutton);
        agoranao.setText(textnegativobutton);
    }

    private void fun() {
        saibamais.setOnClickListener(view -> {
            if (callback != null) callback.POSITIVE();
            dismiss();
        });
        agoranao.setOnClickListener(view -> {
            if (callback != null) callback.NEGATIVE();
            dismiss();
        });

    }




}
