/*
 * Behaves exactly like FileProvider; its own class name lets it be declared as a separate
 * provider.
 */
package com.zaldetor.vendr.ui.Utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
