/*
 * Reformats an EditText after each edit by stripping commas and regrouping the remaining digits
 * through AppUtils.formatThousands.
 */
package com.valrevex.imech.statics;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the digits typed into a field grouped by thousands, "1000000" showing as "1,000,000".
 */
public class ThousandSeparatorWatcher implements TextWatcher {
    private final EditText field;

    public ThousandSeparatorWatcher(EditText field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replace(",", "");
        // Nothing to group when the field is empty or held only commas.
        if (digits.isEmpty()) return;
        String grouped = AppUtils.formatThousands(digits);
        // Skips a rewrite that would change nothing, which leaves the cursor where the user put
        // it.
        if (grouped.equals(s.toString())) return;
        // The watcher is detached while setting text; otherwise setText would call
        // afterTextChanged again and recurse. The cursor then goes to the end.
        field.removeTextChangedListener(this);
        field.setText(grouped);
        field.setSelection(grouped.length());
        field.addTextChangedListener(this);
    }
}
