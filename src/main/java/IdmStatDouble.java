//simulate call by reference for parameter double
//use public access for easy access
public class IdmStatDouble {
    public double ivValue;
}
