/*
 * Shows a survey question's answer options, each with text and an image loaded by Glide, and marks
 * chosen ones by swapping the row background. Each option's answer type sets the mode for its row.
 * "S" rows act as single choice: they are tracked by the adapter-wide selectedPosition and report
 * through optionSelectListener. "M" rows act as multiple choice: they are tracked by each option's
 * own checked flag and report through optionCheckListener. For any other type, this bind sets
 * neither a background nor a click handler.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.evrolor.activity.R;
import in.evrolor.models.survey_question.QuestionResult;

import java.util.ArrayList;

import listener.ActionListener;
import listener.OnQuestionOptionSelectedListener;

public class QuestionOptionAdapter extends RecyclerView.Adapter<QuestionOptionAdapter.OptionViewHolder> {
    private ArrayList<QuestionResult> options;
    /**
     * Adapter position of the chosen single-choice row, or -1 while none is chosen. All
     * single-choice rows share it, so at most one of them is highlighted.
     */
    private int selectedPosition= -1;
    private Context context;
    private String questionTitle;
    OnQuestionOptionSelectedListener optionSelectListener;
    ActionListener optionCheckListener;

    public QuestionOptionAdapter(ArrayList<QuestionResult> options, Context context, OnQuestionOptionSelectedListener optionSelectListener, ActionListener optionCheckListener) {
        this.options = options;
        this.questionTitle = questionTitle;
        this.context = context;
        this.optionSelectListener = optionSelectListener;
        this.optionCheckListener = optionCheckListener;
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder,final int position) {
        final QuestionResult option = options.get(position);
        holder.questionText.setText(option.getOptionText());
        // The placeholder shows while the image loads and also when the load fails. centerCrop
        // fills the image view.
        Glide.with(context)
                .load(option.getOptionImageUrl())
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(holder.questionImage);
        // The comparison ignores case, so "s" and "m" match too. getQuestionAnswertype must return
        // non-null here, because equalsIgnoreCase is called on its result.
        if (option.getQuestionAnswertype().equalsIgnoreCase("S")){
            holder.bindSingleChoice();
        }else if (option.getQuestionAnswertype().equalsIgnoreCase("M")){
            holder.bindCheckState(option);

        }


    }


    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_option_items, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout singleQuestionLayout;
        private TextView questionText;
        private ImageView questionImage;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            singleQuestionLayout = itemView.findViewById(R.id.singlequestionItem);
            questionText = itemView.findViewById(R.id.idTVquestion);
            questionImage = itemView.findViewById(R.id.idIVquestionIV);
        }
        void bindCheckState(QuestionResult questionResult) {
            // The background follows the option's checked flag, so a recycled row shows this
            // option's state and not that of the row it last held.
            singleQuestionLayout.setBackground(questionResult.isChecked() ? context.getResources().getDrawable(R.drawable.select_question_bg) : context.getResources().getDrawable(R.drawable.question_bg));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped first, so the new background and the listener both see
                    // the updated state. notifyDataSetChanged then rebinds every row.
                    questionResult.setChecked(!questionResult.isChecked());
                    singleQuestionLayout.setBackground(questionResult.isChecked() ? context.getResources().getDrawable(R.drawable.select_question_bg) : context.getResources().getDrawable(R.drawable.question_bg));
                    optionCheckListener.onOptionChecked(questionResult);
                    notifyDataSetChanged();
                }
            });
        }
        void bindSingleChoice() {
            // There are three cases: nothing chosen yet, this row chosen, or another row chosen.
            // For example, with selectedPosition 2 only the row at position 2 gets the selected
            // background.
            if(selectedPosition==-1){
                singleQuestionLayout.setBackground(context.getResources().getDrawable(R.drawable.question_bg));
            }else {
                if(selectedPosition==getAdapterPosition()){
                    singleQuestionLayout.setBackground(context.getResources().getDrawable(R.drawable.select_question_bg));
                }else {
                    singleQuestionLayout.setBackground(context.getResources().getDrawable(R.drawable.question_bg));
                }
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This row is highlighted at once, before the check below. A repeat tap on the
                    // row already chosen only redraws the highlight and fires no callback.
                    singleQuestionLayout.setBackground(context.getResources().getDrawable(R.drawable.select_question_bg));
                    if(selectedPosition != getAdapterPosition()) {
                        // Rebinds the previously chosen row so it loses its highlight. This runs
                        // while selectedPosition still holds the old position.
                        notifyItemChanged(selectedPosition);
                        selectedPosition = getAdapterPosition();
                        // The option is read at the new position and passed to the listener
                        // together with that position.
                        QuestionResult questionResult = options.get(selectedPosition);
                        optionSelectListener.onOptionSelected(questionResult,selectedPosition);
                    }
                }
            });
        }

    }
}
