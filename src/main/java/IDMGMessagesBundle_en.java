/**
 * Declares no members, so it behaves exactly like IDMGMessagesBundle.
 */
public class IDMGMessagesBundle_en
   extends IDMGMessagesBundle
{
}
