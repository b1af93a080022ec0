// Stand-in for a class of the unidentified fluent alert-dialog library g4 (see g4.a_2). ZeeplesActivity.kt
// imports g4.b but uses none of its members, so it has none.
package g4;

public final class b {
    private b() {
    }
}
