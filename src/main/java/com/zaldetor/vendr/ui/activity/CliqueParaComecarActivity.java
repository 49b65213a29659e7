package com.zaldetor.vendr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldetor.vendr.MainActivity;
import com.zaldetor.vendr.databinding.ActivityCliqueParaComecarBinding;

/**
 * Self-checkout start screen. A tap anywhere opens the sale screen; a barcode read by a hardware
 * (keyboard wedge) scanner opens it with that product already added, through the extra "codigo".
 */
public class CliqueParaComecarActivity extends AppCompatActivity {

    /**
     * Pause after the last character that ends a code when the scanner sends no Enter.
     */
    private static final long PAUSA_FIM_CODIGO = 1000;

    private ActivityCliqueParaComecarBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCliqueParaComecarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A null code opens the sale screen with no product added.
        binding.clickParaComecar.setOnClickListener(view -> comecar(null));
        binding.llClickComecar.setOnClickListener(view -> comecar(null));

        // TYPE_NULL keeps the soft keyboard away while the field keeps focus, so the scanner
        // can type into it (as MainActivity does with its own barcode field).
        binding.codigoDeBarras.setInputType(InputType.TYPE_NULL);
        binding.codigoDeBarras.requestFocus();

        binding.codigoDeBarras.setOnKeyListener((view, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                // Only ACTION_DOWN reads the code. The ACTION_UP of the same Enter is consumed
                // without reading again.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    lerCodigo();
                }
                // Consumed, so no line break goes into the field.
                return true;
            }
            return false;
        });

        binding.codigoDeBarras.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each new character cancels the pending read, so the code is read only once the
                // scanner pauses.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    // Example: a scanner that types a code with no Enter has the whole code read
                    // one second after its last digit.
                    handler.postDelayed(() -> lerCodigo(), PAUSA_FIM_CODIGO);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus returns here after the sale screen, so the next scan types into this field.
        binding.codigoDeBarras.requestFocus();
    }

    @Override
    protected void onPause() {
        // A pending timed read must not open MainActivity after this screen has been left.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    private void lerCodigo() {
        // Cancels the timed read, so an Enter followed by the timeout does not read the code
        // twice.
        handler.removeCallbacksAndMessages(null);
        String codigo = binding.codigoDeBarras.getText().toString().trim();
        // Clearing fires the TextWatcher with an empty field, which schedules nothing.
        binding.codigoDeBarras.setText("");
        if (!codigo.isEmpty()) {
            comecar(codigo);
        }
    }

    private void comecar(String codigo) {
        Intent intent = new Intent(CliqueParaComecarActivity.this, MainActivity.class);
        if (codigo != null) {
            // MainActivity reads it with getSerializable("codigo").
            intent.putExtra("codigo", codigo);
        }
        startActivity(intent);
    }
}
