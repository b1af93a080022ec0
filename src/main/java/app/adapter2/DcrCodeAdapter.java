/*
 * Binds verification code rows through a data-binding layout and rewrites two date fields into a
 * local form. Each bind hands the model to the binding and formats the valid-up-to and
 * generated-on strings with formatAndSetDate. It then runs executePendingBindings, so the binding
 * updates the row's views at once instead of on the next frame.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DcrCodeItemBinding;

import in.evrolor.models.dcrVerificationCode.DcrCodeModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class DcrCodeAdapter extends RecyclerView.Adapter<DcrCodeAdapter.ViewHolder> {

    @NonNull
    private final List<DcrCodeModel> items;

    // Java SimpleDateFormat instances
    @NonNull
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("MM/dd/yy HH:mm:ss");

    /**
     * All three formats are shared by every bind and used only from formatAndSetDate;
     * SimpleDateFormat keeps state while parsing, so they are not for use from several threads.
     */
    @NonNull
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");

    @NonNull
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

    public DcrCodeAdapter(@NonNull List<DcrCodeModel> items) {
        super();
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.getBinding().setModel(items.get(position));

        AppCompatTextView validUpTo = holder.getBinding().validUpToText;
        formatAndSetDate(validUpTo, items.get(position).getValidatUpto());

        AppCompatTextView generatedOn = holder.getBinding().generatedOnText;
        formatAndSetDate(generatedOn, items.get(position).getGeneratedOn());

        holder.getBinding().executePendingBindings();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DcrCodeItemBinding binding = DcrCodeItemBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Turns an API value such as "03/15/24 14:05:00" into "15-03-2024 02:05 PM" under an English
     * default locale. The date and time parts come from separate parses of the same string and are
     * joined with one space. The text is set only when both parts are non-empty.
     */
    private void formatAndSetDate(TextView textView, String apiDate) {
        try {
            String formattedDate = null;
            String formattedTime = null;

            Date parsedDate = apiDateFormat.parse(apiDate);
            if (parsedDate != null) {
                formattedDate = dateFormat.format(parsedDate);
            }

            Date parsedTime = apiDateFormat.parse(apiDate);
            if (parsedTime != null) {
                formattedTime = timeFormat.format(parsedTime);
            }

            if (formattedDate != null && !formattedDate.isEmpty() &&
                    formattedTime != null && !formattedTime.isEmpty()) {
                textView.setText(formattedDate + " " + formattedTime);
            }
        } catch (Exception exception) {
            // An unparseable date leaves the text unchanged
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final DcrCodeItemBinding binding;

        public ViewHolder(@NonNull DcrCodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NonNull
        public DcrCodeItemBinding getBinding() {
            return binding;
        }
    }
}
