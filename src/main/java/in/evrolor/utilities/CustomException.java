package in.evrolor.utilities;

public class CustomException extends Exception
{

    public CustomException(String message)
    {
        super(message);
    }
}
