/*
 * Checked exception that can be created with or without a reason message.
 */
package app.ui;

public class ChatException extends Exception{
    public ChatException(){
        super();
    }
    public ChatException(String reason){
        super(reason);
    }
}
