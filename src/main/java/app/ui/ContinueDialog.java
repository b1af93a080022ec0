/*
 * Dialog fragment that reads its message from the "text" argument in onCreateView, binds the
 * message and the continue label, and wires the dismiss actions. Because the text travels in the
 * arguments Bundle, the fragment framework restores it when it recreates the dialog through the
 * no-argument constructor.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.ids.ResourceIds;

import java.util.LinkedHashMap;
import java.util.Map;

import base.BaseDialogFragment;

import in.evrolor.activity.R;

/**
 * Shows an optional message and a continue button. The button and a tap on the root layout both
 * dismiss the dialog.
 */
public final class ContinueDialog extends BaseDialogFragment {
    private String text;
    private View rootView;

    /**
     * Public map that clearViewCache empties; nothing in this class adds entries to it.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public ContinueDialog() {
    }

    public ContinueDialog(String str) {
        Bundle args = new Bundle();
        args.putString("text", str);
        setArguments(args);
    }

    private static final void onContinueClick(ContinueDialog continueDialog, View view) {
        continueDialog.dismiss();
    }

    private static final void onCloseClick(ContinueDialog continueDialog, View view) {
        continueDialog.dismiss();
    }

    public void bindViews() {
        // An empty string skips setText, so the layout's own message text stays in place.
        if (text.length() > 0) {
            AppCompatTextView appCompatTextView = rootView.findViewById(ResourceIds.messageText);
            appCompatTextView.setText(text);
        }

        // The text view is looked up inside buttonLayout, and the click listener goes on that text
        // view, not on the whole buttonLayout.
        AppCompatTextView appCompatTextView = rootView.findViewById(ResourceIds.buttonLayout).findViewById(ResourceIds.buttonText);
        appCompatTextView.setText(getString(R.string.continue_text));

        final ContinueDialog continueDialog = this;
        rootView.findViewById(ResourceIds.buttonLayout).findViewById(ResourceIds.buttonText).setOnClickListener(view -> onContinueClick(continueDialog, view));
        // Taps on rootLayout that no child consumes also dismiss the dialog.
        rootView.findViewById(ResourceIds.rootLayout).setOnClickListener(view -> onCloseClick(continueDialog, view));
    }



    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.layout_nto_dialog, viewGroup, false);
        this.rootView = inflate;
        this.text = getArguments().getString("text");
        bindViews();
        return this.rootView;
    }

    @Override
    public void onStart() {
        setDialogSize(0.9f, -2.0f);
        super.onStart();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        // viewCache is cleared only after super.onDestroyView() has run.
        super.onDestroyView();
        clearViewCache();
    }
}
