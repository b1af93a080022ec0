package listener;

import in.evrolor.models.survey_question.QuestionResult;

/** Told when an option of a survey question is checked. */
public interface ActionListener {

    void onOptionChecked(QuestionResult questionResult);
}
