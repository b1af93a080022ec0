// Stand-in for the ReadMoreOption library (served only outside the registries reached here), with the members
// ExpandableFenlabexAdapter calls: addReadMoreTo shows a text cut to the given number of lines or characters with a
// coloured "more" label, and a tap on the text switches between the short text and the whole text with "less".
package com.devs.readmoreoption;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class ReadMoreOption {
    public static final int TYPE_LINE = 1;
    public static final int TYPE_CHARACTER = 2;

    private final int length;
    private final int type;
    private final String moreLabel;
    private final String lessLabel;
    private final int moreColor;
    private final int lessColor;
    private final boolean underline;

    private ReadMoreOption(Builder b) {
        length = b.length;
        type = b.type;
        moreLabel = b.moreLabel;
        lessLabel = b.lessLabel;
        moreColor = b.moreColor;
        lessColor = b.lessColor;
        underline = b.underline;
    }

    public void addReadMoreTo(TextView view, CharSequence text) {
        CharSequence full = text == null ? "" : text;
        if (type == TYPE_CHARACTER && full.length() <= length) {
            view.setText(full);
            return;
        }
        show(view, full, false);
        view.setOnClickListener(v -> show(view, full, !Boolean.TRUE.equals(view.getTag())));
    }

    private void show(TextView view, CharSequence full, boolean expanded) {
        view.setTag(expanded);
        SpannableStringBuilder out = new SpannableStringBuilder();
        if (expanded) {
            view.setMaxLines(Integer.MAX_VALUE);
            out.append(full).append(' ');
            label(out, lessLabel, lessColor);
        } else if (type == TYPE_LINE) {
            view.setMaxLines(length);
            out.append(full).append(' ');
            label(out, moreLabel, moreColor);
        } else {
            out.append(full.subSequence(0, length)).append("... ");
            label(out, moreLabel, moreColor);
        }
        view.setText(out);
    }

    private void label(SpannableStringBuilder out, String label, int color) {
        int start = out.length();
        out.append(label);
        out.setSpan(new ForegroundColorSpan(color), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (underline) {
            out.setSpan(new UnderlineSpan(), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static class Builder {
        private int length = 100;
        private int type = TYPE_CHARACTER;
        private String moreLabel = "read more";
        private String lessLabel = "read less";
        private int moreColor;
        private int lessColor;
        private boolean underline;

        public Builder(Context context) {
        }

        public Builder textLength(int length, int type) {
            this.length = length;
            this.type = type;
            return this;
        }

        public Builder moreLabel(String label) {
            moreLabel = label;
            return this;
        }

        public Builder lessLabel(String label) {
            lessLabel = label;
            return this;
        }

        public Builder moreLabelColor(int color) {
            moreColor = color;
            return this;
        }

        public Builder lessLabelColor(int color) {
            lessColor = color;
            return this;
        }

        public Builder labelUnderLine(boolean underline) {
            this.underline = underline;
            return this;
        }

        public Builder expandAnimation(boolean animate) {
            return this;
        }

        public ReadMoreOption build() {
            return new ReadMoreOption(this);
        }
    }
}
