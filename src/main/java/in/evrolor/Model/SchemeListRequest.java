/*
 * Fixed request body: Gson writes {"Source":"R","SchemeType":"Freedom"}, and there are no setters
 * to change it.
 */
package in.evrolor.Model;

public class SchemeListRequest {
    String Source = "R";
    String SchemeType = "Freedom";
}
