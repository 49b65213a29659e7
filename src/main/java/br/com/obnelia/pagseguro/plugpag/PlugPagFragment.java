/*
 * Abstract fragment base that holds two argument key names and a native callback receiving the
 * data-input result as text.
 */
package br.com.obnelia.pagseguro.plugpag;

import androidx.fragment.app.Fragment;

public abstract class PlugPagFragment extends Fragment
{
    public static final String ARG_PLUGPAG = "ARG_PLUGPAG";
    public static final String ARG_APP_IDENTIFICATION = "ARG_APP_IDENTIFICATION";

    protected native void onFinishDataInput(final String result);
}
