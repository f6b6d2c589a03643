/*
 * Links two input fields to their clear icons: the constructor stores both pairs, and
 * phonePwdEditTextChangeListener runs bind on each pair, which sets the icon's starting state and
 * then keeps it in step with every edit.
 */
package com.jalneria.secol.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Clear icons for a pair of input fields: each icon shows while its field has text, and tapping
 * it empties the field.
 */
public class EditTextUtil {

    private EditText mEditText1;
    private EditText mEditText2;
    private ImageView mIvClear1;
    private ImageView mIvClear2;

    public EditTextUtil(EditText editText1, EditText editText2, ImageView ivClear1, ImageView ivClear2) {
        mEditText1 = editText1;
        mEditText2 = editText2;
        mIvClear1 = ivClear1;
        mIvClear2 = ivClear2;
    }

    /**
     * Calling this twice adds a second watcher to each field but replaces each icon's click
     * listener.
     */
    public void phonePwdEditTextChangeListener() {
        bind(mEditText1, mIvClear1);
        bind(mEditText2, mIvClear2);
    }

    private static void bind(final EditText editText, final ImageView ivClear) {
        // The watcher only reacts to later edits, so text already in the field would otherwise
        // leave its icon hidden.
        ivClear.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which then hides this icon.
                editText.setText("");
            }
        });
    }
}
