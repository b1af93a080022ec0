/*
 * One element of the "Data" array that Result deserializes. It holds question text (with a Hindi
 * variant), answer and option details, a sequence value and a skip value. Gson fills every
 * annotated field from the response. isChecked is extra state kept only on the object and is set
 * and read through setChecked and isChecked.
 */
package in.evrolor.models.survey_question;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionResult {

    @SerializedName("AnswerText")
    @Expose
    private String answerText;
    /**
     * There are two separate answer-type keys with different types: answerType is an int under
     * "AnswerType", and questionAnswertype is a String under "QuestionAnswertype". Neither is
     * derived from the other.
     */
    @SerializedName("AnswerType")
    @Expose
    private int answerType;
    @SerializedName("EntityQuestionnaireID")
    @Expose
    private int entityQuestionnaireID;
    /**
     * Option IDs are ints here, but SubmitQuestionRequest sends EntityQuestionnaireOptionID as a
     * String. A caller building a submission must convert it, so 42 becomes "42".
     */
    @SerializedName("EntityQuestionnaireOptionID")
    @Expose
    private int entityQuestionnaireOptionID;
    @SerializedName("OptionImageUrl")
    @Expose
    private String optionImageUrl;
    @SerializedName("OptionText")
    @Expose
    private String optionText;
    @SerializedName("QuestionAnswertype")
    @Expose
    private String questionAnswertype;
    @SerializedName("QuestionText")
    @Expose
    private String questionText;
    @SerializedName("QuestionTextHindi")
    @Expose
    private String questionTextHindi;
    @SerializedName("QuestionType")
    @Expose
    private String questionType;
    /**
     * sequenceNo is text, so ordering by it compares strings: "10" sorts before "9" unless the
     * caller parses the value to a number first.
     */
    @SerializedName("SequenceNo")
    @Expose
    private String sequenceNo;
    /**
     * When the key is missing from the JSON, this int stays at its default of 0.
     */
    @SerializedName("SkipOption")
    @Expose
    private int skipOption;

    private boolean isChecked = false;

    public String getAnswerText() {
        return answerText;
    }

    public int getAnswerType() {
        return answerType;
    }

    public int getEntityQuestionnaireID() {
        return entityQuestionnaireID;
    }

    public int getEntityQuestionnaireOptionID() {
        return entityQuestionnaireOptionID;
    }

    public String getOptionImageUrl() {
        return optionImageUrl;
    }

    public String getOptionText() {
        return optionText;
    }

    public String getQuestionAnswertype() {
        return questionAnswertype;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionTextHindi() {
        return questionTextHindi;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public int getSkipOption() {
        return skipOption;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setEntityQuestionnaireID(int entityQuestionnaireID) {
        this.entityQuestionnaireID = entityQuestionnaireID;
    }

    public void setEntityQuestionnaireOptionID(int entityQuestionnaireOptionID) {
        this.entityQuestionnaireOptionID = entityQuestionnaireOptionID;
    }

    public void setOptionImageUrl(String optionImageUrl) {
        this.optionImageUrl = optionImageUrl;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public void setQuestionAnswertype(String questionAnswertype) {
        this.questionAnswertype = questionAnswertype;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionTextHindi(String questionTextHindi) {
        this.questionTextHindi = questionTextHindi;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setSkipOption(int skipOption) {
        this.skipOption = skipOption;
    }
}
