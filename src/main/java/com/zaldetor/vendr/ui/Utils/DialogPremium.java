/*
 * Dialog built from dialog_premium with two controls. agoranao cancels it, and saibamais opens the
 * URL stored under the remote config key urlSuporteFree through an ACTION_VIEW intent. Outside
 * taps don't close it, and the link button leaves it open.
 */
package com.zaldetor.vendr.ui.Utils;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaldetor.vendr.R;
import com.zaldetor.vendr.data.remote.service.VendrRemoteConfig;

public class DialogPremium extends BaseDialog {

    private View view;
    private TextView agoranao;
    private Button saibamais;
    private String TAG;

    public DialogPremium(String TAG){
        this.TAG = TAG;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        view = getActivity().getLayoutInflater().inflate(R.layout.dialog_premium, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        findView(view);
        fun();
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        final ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // Transparent background with a 20-pixel inset, matching the other dialogs.
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(insetDrawable);
        return dialog;
    }

    private void findView(View view) {
        agoranao = (TextView) view.findViewById(R.id.agoranao);
        saibamais = (Button) view.findViewById(R.id.saibamais);
    }

    private void fun() {


        agoranao.setOnClickListener(view ->
                getDialog().cancel()
        );

        saibamais.setOnClickListener(view -> {
            // The URL is read at tap time, so each tap uses the current remote config value.
            String url = new VendrRemoteConfig().getString("urlSuporteFree");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });


    }

}
