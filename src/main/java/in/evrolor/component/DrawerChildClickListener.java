/*
 * Declares an empty public class with no fields or methods.
 */
package in.evrolor.component;

public class DrawerChildClickListener{
}
