package listener;

import in.evrolor.models.survey_question.QuestionResult;

/** Told which option of a survey question was selected. */
public interface OnQuestionOptionSelectedListener {

    void onOptionSelected(QuestionResult question, int position);
}
