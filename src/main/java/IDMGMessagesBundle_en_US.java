/**
 * Declares no members, inheriting everything from IDMGMessagesBundle_en and, through it,
 * IDMGMessagesBundle.
 */
public class IDMGMessagesBundle_en_US
   extends IDMGMessagesBundle_en
{
}
