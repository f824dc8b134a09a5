/*
 * Recognizes the literals true, false and null one character at a time. readChar fixes literalType
 * from the first character, checks later characters against that spelling and calls flushLiteral
 * on the last one. booleanValue and readNull accept only the matching type and otherwise throw
 * JsonException.
 */
package app.ui;


import com.google.gson.JsonElement;
public class JsonLiteral extends JsonElement
{
    /**
     * Position of the next expected character in the chosen literal; readChar increments it on
     * every call, match or not.
     */
    public int index = 0;

    public enum LiteralType
    {
        UNKNOWN, TRUE, FALSE, NULL
    }

    public LiteralType literalType = LiteralType.UNKNOWN;

    public char[] trueChars = "true".toCharArray();
    public char[] falseChars = "false".toCharArray();
    public char[] nullChars = "null".toCharArray();

    public JsonLiteral( char[] str )
    {
        super( str );
    }

    public static JsonElement create( char[] str )
    {
        return new JsonLiteral( str );
    }

    @Override
    public String toText( int nextCount, int without )
    {
        StringBuilder output = new StringBuilder();

        // Indents by nextCount before writing the raw content.
        writeIndent( output, nextCount );
        output.append( getContent() );

        return output.toString();
    }

    @Override
    public String toText()
    {
        // Pretty mode wraps the content in angle brackets, e.g. <true>; otherwise the bare content
        // is returned.
        return JsonConfig.pretty ? "<" + getContent() + ">" : getContent();
    }

    public boolean booleanValue() throws JsonException
    {
        if ( literalType == LiteralType.TRUE )
        {
            return true;
        }
        else if ( literalType == LiteralType.FALSE )
        {
            return false;
        }
        else
        {
            throw new JsonException( "this token is not a boolean: <" + getContent() + ">", this );
        }
    }

    public LiteralType getType()
    {
        return literalType;
    }

    public boolean readNull() throws JsonException
    {
        if ( literalType == LiteralType.NULL )
        {
            return true;
        }
        else
        {
            throw new JsonException( "this token is not a null: <" + getContent() + ">", this );
        }
    }

    public boolean readChar( char ch, long lineIdx )
    {
        boolean b = false;

        switch ( literalType )
        {
        case TRUE:
            if ( trueChars[index] == ch )
            {
                b = true;
            }
            // Flushes only when the last character matches: for "true", the 'e' arrives at index
            // 3, and 3 + 1 equals the length 4.
            if ( b && index + 1 == trueChars.length )
            {
                flushLiteral( lineIdx );
            }
            break;

        case FALSE:
            if ( falseChars[index] == ch )
            {
                b = true;
            }
            if ( b && index + 1 == falseChars.length )
            {
                flushLiteral( lineIdx );
            }
            break;

        case NULL:
            if ( nullChars[index] == ch )
            {
                b = true;
            }
            if ( b && index + 1 == nullChars.length )
            {
                flushLiteral( lineIdx );
            }

            break;

        case UNKNOWN:
            // Unknown state, try each char against known values
            if ( trueChars[index] == ch )
            {
                b = true;
                literalType = LiteralType.TRUE;
            }
            else if ( falseChars[index] == ch )
            {
                b = true;
                literalType = LiteralType.FALSE;
            }
            else if ( nullChars[index] == ch )
            {
                b = true;
                literalType = LiteralType.NULL;
            }

            break;
        }

        index++;

        return b;
    }
}
