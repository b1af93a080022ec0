// Stand-in for the click callback of the unidentified fluent alert-dialog library g4 (see g4.a_2):
// run when the dialog's button is pressed.
package g4;

public interface a {
    void a();
}
