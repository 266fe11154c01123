//simulate call by reference for parameter int
//use public access for easy access
public class IdmStatInt {
    public int ivValue;
}
