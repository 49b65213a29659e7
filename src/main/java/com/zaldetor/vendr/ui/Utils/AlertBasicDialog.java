/*
 * Builds a two-button dialog from strings stored beforehand through the setters or showAlert().
 * onCreateDialog() inflates alert_dialog_basic, copies those strings into the views and wires the
 * buttons: the positive one calls POSITIVE, the negative one calls NEGATIVE, and both dismiss. The
 * strings are read only when the dialog is created, so they must be set before it is shown.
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
import androidx.appcompat.app.AppCompatActivity;

import com.zaldetor.vendr.R;
import com.zaldetor.vendr.ui.interfaces.DialogCallback;

public class AlertBasicDialog extends BaseDialog {

    private View view;
    private String title;
    private TextView agoranao, mensage,tv_title;
    private Button saibamais;
    private String textnegativobutton, mensagem, textpositivebutton;
    /**
     * Optional; with a null callback both buttons still close the dialog.
     */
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
        view = getActivity().getLayoutInflater().inflate(R.layout.alert_dialog_basic, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // findView() must run before fun(), because fun() attaches listeners to the views that
        // findView() looks up.
        findView(view);
        fun();
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        final ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // The transparent inset background leaves a 20-pixel margin around the layout. Outside
        // taps are ignored, so only the buttons close the dialog.
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(insetDrawable);
        return dialog;
    }

    private void findView(View view) {
        agoranao = view.findViewById(R.id.agoranao);
        saibamais = view.findViewById(R.id.saibamais);
        mensage = view.findViewById(R.id.mensage);
        // Any text never set is null here, which leaves that view empty.
        mensage.setText(mensagem);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);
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


    public void showAlert(AppCompatActivity context, String titulo, String mensage, String textpositivebutton, String textnegativebutton) {

        setTitle(titulo);
        setMensage(mensage);
        // Null or empty button texts are skipped, so a label set earlier through setButtonSim or
        // setButtonNao survives. The title and message are always overwritten, even with null.
        if (textpositivebutton != null && !textpositivebutton.equals("")) setButtonSim(textpositivebutton);
        if (textnegativebutton != null && !textnegativebutton.equals(""))setButtonNao(textnegativebutton);
        // show() is inherited from BaseDialog and is called only after every field has been
        // filled.
        show(context);
    }




}
