/*
 * Renders string content between single quotes, either bare or, through toText(int, int), after an
 * indent set by the first argument.
 */
package app.ui;


import com.google.gson.JsonElement;
public class JsonString extends JsonElement
{
    public JsonString( char[] str )
    {
        super( str );
    }

    public static JsonElement create( char[] str )
    {
        return new JsonString( str );
    }

    @Override
    public String toText( int without, int without2 )
    {
        StringBuilder output = new StringBuilder();

        writeIndent( output, without );
        output.append( "'" ).append( getContent() ).append( "'" );

        return output.toString();
    }

    @Override
    public String toText()
    {
        return "'" + getContent() + "'";
    }
}
