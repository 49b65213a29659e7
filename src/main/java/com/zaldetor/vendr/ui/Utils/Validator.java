/*
 * Validates form input on Android screens and offers standalone string checks. Each public field
 * check clears the field's error, tests for required text, an optional length limit and a regex,
 * and on failure sets an error message on the field, requests focus, and returns false. An empty
 * optional field passes. A single int carries the length limit: a negative value is a minimum and
 * a positive value is a maximum, so the overloads negate minimo before passing it. CPF and CNPJ
 * fields are unmasked and checked with the mod-11 digit routines.
 */
package com.zaldetor.vendr.ui.Utils;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.InputMismatchException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {

	private static final String EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
	private static final String PASSWORD_REGEX = "^[a-zA-Z0-9]\\w{5,19}$";
	private static final String PASSWORDSPECIALCHARS_REGEX = "^[a-zA-Z0-9!@#$%^&*]{6,16}$";
	/**
	 * Needs at least two words joined by single spaces, with single hyphens or apostrophes allowed
	 * inside a word: "Ana Maria" and "Ana D'Avila" match, but "Ana" alone does not.
	 */
	private static final String NAME_REGEX = "^[\\p{L}]([-']?[\\p{L}]+)*( [\\p{L}]([-']?[\\p{L}]+)*)+$";
	/**
	 * Rejects leading zeros: "0" and "120" match, "007" does not.
	 */
	private static final String NUMERIC_REGEX = "^(0|[1-9][0-9]*)$";
	/**
	 * Accepts "(11) 2345-6789" (first digit 2–8) or "(11) 91234-5678" (9 followed by 1–9); each
	 * area-code digit must be 1–9.
	 */
	private static final String PHONE_REGEX = "^\\([1-9]{2}\\) (?:[2-8]|9[1-9])[0-9]{3}\\-[0-9]{4}$";
	/**
	 * No anchors are needed because Pattern.matches must consume the whole text, so only
	 * "12345-678" passes and "12345-6789" does not.
	 */
	private static final String POSTALCODE_REGEX = "\\d{5}-\\d{3}";
    private static final String EMAIL_MSG = "E-mail inv\u00e1lido";
	private static final String CPF_REGEX = "^\\d{3}\\x2E\\d{3}\\x2E\\d{3}\\x2D\\d{2}$";
	private static final String CNPJ_REGEX = "^\\d{2}.\\d{3}.\\d{3}/\\d{4}-\\d{2}$";
	private static final String PASSWORD_MSG = "Sua senha precisa conter no minino 6 caracteres, sendo uma letra mai\u00fascula, uma min\u00fascula e um n\u00famero";
	private static final String NAME_MSG = "Nome inv\u00e1lido";
    private static final String NUMERIC_MSG = "N\u00famero inv\u00e1lido";
	private static final String PHONE_MSG = "N\u00famero de telefone inv\u00e1lido";
	private static final String REQUIRED_MSG = "Voc\u00ea deve preencher esse campo";
	private static final String SIZEMAXI_MSG = "Maximo de caracteres permitido:";
	private static final String SIZEMINI_MSG = "Minimo de caracteres permitido:";
    private static final String POSTAL_CODE_MSG = "N\u00famero de CEP inv\u00e1lido";
    private static final String CPF_MSG = "CPF/CNPJ inv\u00e1lido";
	private static final String CNPJ_MSG = "CPF/CNPJ inv\u00e1lido";
	private static Context context;
	
	public Validator(){
	}
	public static Context getContext() {
		return context;
	}
	public static void setContext(Context contexto) {
		context = contexto;
	}
	public static boolean isValidEmail(EditText field, boolean required){
		return isValid(field, EMAIL_REGEX, EMAIL_MSG, required, null);
	}
	public static boolean isValidEmail(TextInputLayout field, boolean required){
		return isValid(field, EMAIL_REGEX, EMAIL_MSG, required, null);
	}
	public static boolean isValidEmail(EditText field, boolean required, Integer minimo){
		// minimo must be positive: 8 becomes -8, which hasSizeValid reads as a minimum. A value of
		// 0 stays 0 and is read as a maximum of 0.
		return isValid(field, EMAIL_REGEX, EMAIL_MSG, required,minimo*-1);
	}
	public static boolean isValidEmail(EditText field, boolean required, Integer minimo, Integer maximo){
		// The text is checked twice, once against the negated minimum and once against the
		// positive maximum. The regex runs in both calls, and the second call is skipped when the
		// first fails.
		return isValid(field, EMAIL_REGEX, EMAIL_MSG, required,minimo*-1) &&
                isValid(field, EMAIL_REGEX, EMAIL_MSG, required,maximo);
	}
    public static boolean isValidPassword(EditText field, boolean required, Boolean especiais){
        // The special-characters pattern allows !@#$%^&* and 6–16 characters. The plain pattern
        // allows a letter or digit followed by 5–19 word characters, which gives 6–20 characters
        // and permits underscores.
        if(especiais){
            return isValid(field, PASSWORDSPECIALCHARS_REGEX, PASSWORD_MSG, required, null);
        }else {
            return isValid(field, PASSWORD_REGEX, PASSWORD_MSG, required, null);
        }
    }
    public static boolean isValidPassword(TextInputLayout field, boolean required, Boolean especiais){
        if(especiais){
            return isValid(field, PASSWORDSPECIALCHARS_REGEX, PASSWORD_MSG, required, null);
        }else {
            return isValid(field, PASSWORD_REGEX, PASSWORD_MSG, required, null);
        }
    }
	public static boolean isValidPassword(EditText field, boolean required, Boolean especiais, Integer minimo){
        if(especiais){
            return isValid(field, PASSWORDSPECIALCHARS_REGEX, PASSWORD_MSG, required, minimo*-1);
        }else {
            return isValid(field, PASSWORD_REGEX, PASSWORD_MSG, required, minimo*-1);
        }
	}
	public static boolean isValidPassword(EditText field, boolean required, Boolean especiais, Integer minimo, Integer maximo){
		if(especiais){
			return isValid(field, PASSWORDSPECIALCHARS_REGEX, PASSWORD_MSG, required,minimo*-1) &&
                    isValid(field, PASSWORDSPECIALCHARS_REGEX, PASSWORD_MSG, required,maximo);
		}else {
			return isValid(field, PASSWORD_REGEX, PASSWORD_MSG, required, minimo * -1) &&
                    isValid(field, PASSWORD_REGEX, PASSWORD_MSG, required, maximo);
		}
	}
    public static boolean isValidNumeric(EditText field, boolean required){
        return isValid(field, NUMERIC_REGEX, NUMERIC_MSG, required, null);
    }
    public static boolean isValidNumeric(EditText field, boolean required, Integer minimo){
        return isValid(field, NUMERIC_REGEX, NUMERIC_MSG, required, minimo*-1);
    }
    public static boolean isValidNumeric(EditText field, boolean required,  Integer minimo, Integer maximo){
        return isValid(field, NUMERIC_REGEX, NUMERIC_MSG, required, minimo*-1) &&
                isValid(field, NUMERIC_REGEX, NUMERIC_MSG, required,maximo);
    }
	public static boolean isValidText(EditText field){
		return hasText(field);
	}
    public static boolean isValidText(EditText field, Integer minimo){
        // Unlike the regex-based checks, these text overloads are always required, so an empty
        // field fails with REQUIRED_MSG.
        return hasText(field) && hasSizeValid(field,minimo*-1);
    }
    public static boolean isValidText(EditText field, Integer minimo, Integer maximo){
        return hasText(field) && hasSizeValid(field,minimo*-1) && hasSizeValid(field,maximo);
    }

	public static boolean isValidCPF(EditText field, boolean required){
		boolean valid = true;
		
		// hasText has already put REQUIRED_MSG on an empty field, so only the return value is
		// needed here.
		if (required && !(hasText(field)))
				return false;
		// An empty optional field is valid, as in isValid.
		if (field.getText().toString().trim().isEmpty())
			return true;
		
		// The text is unmasked before checking, so punctuation in the field does not count toward
		// the 11 digits.
		if (!idValidCpf(MaskUtils.unmask(field.getText().toString()))) {
			field.setError(CPF_MSG);
			field.requestFocus();
			valid = false;
		}
		return valid;
	}

	public static boolean isValidCNPJ(EditText field, boolean required){
		boolean valid = true;

		// Same flow as isValidCPF, except the unmasked text must hold 14 digits that pass
		// idValidCnpj.
		if (required && !(hasText(field)))
			return false;
		if (field.getText().toString().trim().isEmpty())
			return true;

		if (!idValidCnpj(MaskUtils.unmask(field.getText().toString()))) {
			field.setError(CNPJ_MSG);
			field.requestFocus();
			valid = false;
		}
		return valid;
	}

	public static boolean isValidPhone(EditText field, boolean required){
		return isValid(field, PHONE_REGEX, PHONE_MSG, required, null);
	}
	public static boolean isValidCEP(EditText field, boolean required){
		return isValid(field, POSTALCODE_REGEX, POSTAL_CODE_MSG, required, null);
	}

	public static boolean isValidSpinner(Spinner field){
		boolean valid = true;
		if (field.getSelectedItem() == null) {
			// A null selection is the only failure case, so any selected item, whatever its value,
			// passes.
			View rootView = field.getRootView();
			// The error is shown only when the root view is itself a TextView; a null selection
			// is invalid either way.
			if (rootView != null && rootView instanceof TextView) {
				((TextView) rootView).setError(REQUIRED_MSG);
			}
			valid = false;
		}
		return valid;
	}

	public static boolean isValidMaterialBetterSpinner (MaterialBetterSpinner field){
		boolean valid = true;
		// The text is not trimmed here, so a field holding only spaces counts as filled.
		if (field.getText().toString().isEmpty()) {
			field.setError(REQUIRED_MSG);
			field.requestFocus();
			valid = false;
		}
		return valid;
	}

    private static boolean isValid(EditText field, String REGEX, String MSG, boolean required, Integer size){
        boolean valid = true;
        // The regex is matched against this trimmed copy, so leading or trailing spaces never
        // cause a pattern failure.
        String text = field.getText().toString().trim();

        clearErrorFields(field);
        if (required && !(hasText(field)))
            return false;

        // For an optional empty field, this hasText call still sets REQUIRED_MSG and takes focus.
        // The next line removes that error before returning true.
        if (!hasText(field)){
            clearErrorFields(field);
            return true;
        }else {

            if(size!=null) {
                // The length check runs before the regex, so a too-short value shows the size
                // message, not the format message.
                if (!hasSizeValid(field, size))
                    return false;
            }

            // Each failure sets the field's own error text, so only the most recent message stays
            // visible on that field.
            if (!Pattern.matches(REGEX, text)) {
                field.setError(MSG);
                field.requestFocus();
                valid = false;
            }
        }
		return valid;
	}
    private static boolean isValid(TextInputLayout field, String REGEX, String MSG, boolean required, Integer size){
        boolean valid = true;
        // Throws if the layout has no EditText attached. The rest mirrors the EditText version of
        // isValid step by step.
        String text = field.getEditText().getText().toString().trim();
        clearErrorFields(field);
        if (required && !(hasText(field)))
            return false;
        if (!hasText(field)){
            clearErrorFields(field);
            return true;
        }else {
            if(size!=null) {
                if (!hasSizeValid(field, size))
                    return false;
            }
            if (!Pattern.matches(REGEX, text)) {
                field.setError(MSG);
                field.requestFocus();
                valid = false;
            }
        }
        return valid;
    }

	private static boolean hasText(EditText field){
		boolean valid = true;
		// Whitespace-only input trims to length 0 and is treated as missing.
		String text = field.getText().toString().trim();
		clearErrorFields(field);
		if (text.length() == 0){
			field.setError(REQUIRED_MSG);
			field.requestFocus();
			valid = false;
		}
		return valid;
	}

	private static boolean hasText(TextInputLayout field){
		boolean valid = true;
		String text = field.getEditText().getText().toString().trim();
		clearErrorFields(field);
		if (text.length() == 0){
			field.setError(REQUIRED_MSG);
			field.requestFocus();
			valid = false;
		}
		return valid;
	}

	// size negativo indica tamanho minimo, positivo indica tamanho maximo
	private static boolean hasSizeValid(EditText field, int size){
		boolean valid = true;
		String text = field.getText().toString().trim();
		clearErrorFields(field);
		// Example: size -6 with "abc" gives sizeMini 6, and 3 < 6 shows "Minimo de caracteres
		// permitido:6". Size 10 with a 12-character text shows "Maximo de caracteres
		// permitido:10". A length equal to the limit passes in both cases.
		if (size<0){
			int sizeMini = size*-1;
			if (!(text.length() < sizeMini)){
				valid = true;
			}else {
				field.setError(Validator.SIZEMINI_MSG + sizeMini);
				field.requestFocus();
				valid = false;
			}
		}else {
			if (!(text.length() > size)) {
				valid = true;
			} else {
				field.setError(Validator.SIZEMAXI_MSG + size);
				field.requestFocus();
				valid = false;
			}
		}
		return valid;
	}

	private static boolean hasSizeValid(TextInputLayout field, int size){
		boolean valid = true;
		// Same rules as the EditText overload, applied to the layout's inner EditText.
		String text = field.getEditText().getText().toString().trim();
		clearErrorFields(field);
		if (size<0){
			int sizeMini = size*-1;
			if (!(text.length() < sizeMini)){
				valid = true;
			}else {
				field.setError(Validator.SIZEMINI_MSG + sizeMini);
				field.requestFocus();
				valid = false;
			}
		}else {
			if (!(text.length() > size)) {
				valid = true;
			} else {
				field.setError(Validator.SIZEMAXI_MSG + size);
				field.requestFocus();
				valid = false;
			}
		}
		return valid;
	}

	private static void  clearErrorFields(EditText f){
		f.setError(null);
	}

	private static void  clearErrorFields(TextInputLayout f){
		f.setError(null);
	}
	
	public static boolean isNumeric(String str) {
		try {
			// "2147483648" overflows Integer but parses as Long, so it passes. Signs are accepted,
			// while decimals and empty strings fail.
			Integer.parseInt(str);
		} catch (NumberFormatException nfe) {
			try {
				Long.parseLong(str);
			} catch (NumberFormatException nfe1) {
				return false;
			}
		}
		return true;
	}

	public static boolean isDecimal(String str) {
		try {
			Integer.parseInt(str);
		} catch (NumberFormatException nfe) {
			try {
				Long.parseLong(str);
			} catch (NumberFormatException nfe1) {
				try {
					// The floating-point parsers also accept forms such as "1e3", "NaN" and
					// "Infinity", so these return true.
					Float.parseFloat(str);
				} catch (NumberFormatException nfe2) {
					try {
						Double.parseDouble(str);
					} catch (NumberFormatException nfe3) {
						return false;
					}
				}
			}
		}
		return true;
	}

	public static boolean isDate(String date) {
		// SimpleDateFormat is lenient by default and parse reads only a valid prefix. "31/02/2020"
		// rolls over and returns true, and text after a valid date is ignored.
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		try {
			df.parse(date);
		} catch (ParseException e) {
			return false;
		}
		return true;
	}

	public static boolean isURL(String url) {
        // The URL is lowercased before matching, so mixed-case hosts and schemes match the same
        // way as lowercase ones.
        return android.util.Patterns.WEB_URL.matcher(url.toLowerCase()).matches();
	}

	public static boolean idValidCpf(String strCpf) {
		// Strings of one repeated digit are rejected up front because they pass the checksum. All
		// ones gives check digits 1 and 1, for example.
		if (strCpf.equals("00000000000") || strCpf.equals("11111111111")
				|| strCpf.equals("22222222222") || strCpf.equals("33333333333")
				|| strCpf.equals("44444444444") || strCpf.equals("55555555555")
				|| strCpf.equals("66666666666") || strCpf.equals("77777777777")
				|| strCpf.equals("88888888888") || strCpf.equals("99999999999")
				|| (strCpf.length() != 11))
			return (false);

		try {
			// primeiro digito: nove primeiros digitos com pesos de 10 a 2
			int soma = 0;
			int peso = 10;
			for (int i = 0; i < 9; i++) {
				// Subtracting 48 turns an ASCII digit into its value. The try block turns a
				// failure to read the string into a false result.
				soma += (strCpf.charAt(i) - 48) * peso;
				peso--;
			}
			int resto = 11 - (soma % 11);
			// For "52998224725", the sum is 295, 295 % 11 = 9 and 11 - 9 = 2, so the first digit
			// is '2'. A result of 10 or 11 maps to '0'.
			char digito1 = (resto != 10 && resto != 11) ? (char) (resto + 48) : '0';

			// segundo digito: dez primeiros digitos com pesos de 11 a 2
			soma = 0;
			peso = 11;
			for (int i = 0; i < 10; i++) {
				soma += (strCpf.charAt(i) - 48) * peso;
				peso--;
			}
			resto = 11 - (soma % 11);
			// Same example: the ten digits sum to 347, 347 % 11 = 6 and 11 - 6 = 5, so the second
			// digit is '5' and both digits match.
			char digito2 = (resto != 10 && resto != 11) ? (char) (resto + 48) : '0';

			// comparar os digitos calculados com os digitos verificadores do cpf
			return digito1 == strCpf.charAt(9) && digito2 == strCpf.charAt(10);
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean idValidCnpj(String cnpj){
        if (cnpj.equals("00000000000000") || cnpj.equals("11111111111111")
                || cnpj.equals("22222222222222") || cnpj.equals("33333333333333")
                || cnpj.equals("44444444444444") || cnpj.equals("55555555555555")
                || cnpj.equals("66666666666666") || cnpj.equals("77777777777777")
                || cnpj.equals("88888888888888") || cnpj.equals("99999999999999")
                || (cnpj.length() != 14))
            return false;

        try{
            // Primeira parte: digitos 12 a 1, da direita para a esquerda, com pesos de 2 a 9 ciclicos
            int soma = 0;
            int peso = 2;
            // Going right to left, the twelve digits get weights 2,3,…,9,2,3,4,5, with the weight
            // wrapping back to 2 after 9.
            for ( int i = 11; i >= 0; i-- ) {
                soma += (cnpj.charAt(i) - 48) * peso;
                if (++peso == 10)
                    peso = 2;
            }
            int resto = soma % 11;
            // A remainder of 0 or 1 gives '0'; otherwise the digit is 11 - remainder, so a
            // remainder of 3 gives '8'.
            char dig1 = (resto != 0 && resto != 1) ? (char) (11 - resto + 48) : '0';

            // Segunda parte: digitos 13 a 1, com os mesmos pesos
            soma = 0;
            peso = 2;
            // The second pass adds the first check digit at index 12, so each digit shifts one
            // weight higher in the cycle.
            for ( int i = 12; i >= 0; i-- ) {
                soma += (cnpj.charAt(i) - 48) * peso;
                if (++peso == 10)
                    peso = 2;
            }
            resto = soma % 11;
            char dig2 = (resto != 0 && resto != 1) ? (char) (11 - resto + 48) : '0';

            return dig1 == cnpj.charAt(12) && dig2 == cnpj.charAt(13);
        } catch ( InputMismatchException erro ){
            return false;
        }
    }

	public static String imprimeCPF(String CPF) {
		// Formats the first 11 characters, so "52998224725" becomes "529.982.247-25". A shorter
		// string throws StringIndexOutOfBoundsException.
		return CPF.substring(0, 3) + "." + CPF.substring(3, 6) + "."
				+ CPF.substring(6, 9) + "-" + CPF.substring(9, 11);
	}
	// valida se o valor passado é um valido de cor.
	// @param colorStr e.g. "ffffff"
	// @return true for valid color false for invalid color
	public static boolean validatecolor(String colorStr) {
		Pattern pattern;
		Matcher matcher;
		// Only lowercase hex digits of length 3, 6 or 8 match, so "fff" passes and "FFFFFF" fails.
		// Callers pass the value without '#', which is added here.
		final String COLOR_PATTERN = "#([0-9a-f]{3}|[0-9a-f]{6}|[0-9a-f]{8})";
		pattern = Pattern.compile(COLOR_PATTERN);
		matcher = pattern.matcher("#" + colorStr);
		return matcher.matches();
	}
	
}
