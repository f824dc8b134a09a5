/*
 * Defines an Activity whose only lifecycle work is to show the act_qxda_a layout when it is
 * created. Every other method is public and self-contained, works only on local values and is not
 * called from within the class, so no state is shared between calls. The static printHello methods
 * write a fixed line to standard output, and the checkTimeDirection methods compare clock readings
 * and print which way the clock moved. The throwWrappedFailure methods end by throwing an
 * unchecked exception, the currentDate methods return a new Date, and the spinEmptyLoop methods
 * count to ten and do nothing else.
 */
package com.ixviria.qixunda.ui.a13baecb;

import android.app.Activity;
import android.os.Bundle;

import com.ixviria.qixunda.R;

import java.util.Date;

public class QxdaActivitya extends Activity {

    /**
     * Prints "Hello" and a newline to standard output. The name argument is never read, so any
     * value, null included, gives the same output.
     */
    public static void printHello11(String name) {
        System.out.println("Hello");
    }

    /**
     * Being static, it needs no Activity instance and can be called before onCreate has run.
     */
    public static void printHello(String name) {
        System.out.println("Hello");
    }

    public static void printHello2(String name) {
        System.out.println("Hello");
    }

    public static void printHello3(String name) {
        System.out.println("Hello");
    }

    /**
     * Each numbered variant prints the identical line, so the output alone cannot show which one
     * ran.
     */
    public static void printHello4(String name) {
        System.out.println("Hello");
    }

    public static void printHello5(String name) {
        System.out.println("Hello");
    }

    public static void printHello6(String name) {
        System.out.println("Hello");
    }

    public static void printHello7(String name) {
        System.out.println("Hello");
    }

    public static void printHello9(String name) {
        System.out.println("Hello");
    }

    public static void printHello8(String name) {
        System.out.println("Hello");
    }

    public static void printHello10(String name) {
        System.out.println("Hello");
    }

    /**
     * Takes one clock reading and then compares it with two further readings: one for the backward
     * test and a separate one for the equality test.
     */
    public void checkTimeDirection() {
        long currentTime = System.currentTimeMillis();
        // This branch runs only if the wall clock was set back between the two reads, because
        // currentTimeMillis follows system time rather than a monotonic counter.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    /**
     * Always ends by throwing a RuntimeException. The checked Exception is created and caught
     * inside the method, so callers need no throws clause.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception nativeFailure) {
            // The checked exception becomes the cause, so getCause() returns it, and getMessage()
            // on the wrapper reads "java.lang.Exception: Failed".
            throw new RuntimeException(nativeFailure);
        }
    }



    /**
     * Readings have millisecond resolution, so two reads taken in quick succession can be equal
     * and select the middle branch.
     */
    public void checkTimeDirection2() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Prints exactly one of the three lines on each call, because the branches cover less-than,
     * equal and every other result.
     */
    public void checkTimeDirection3() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Writes through System.out, which Android routes to the system log rather than to the screen.
     */
    public void checkTimeDirection4() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * currentTime is a local variable, so calls running on several threads at once cannot disturb
     * each other's readings.
     */
    public void checkTimeDirection5() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection6() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    /**
     * Returns a new Date on each call, holding the time of that call to the millisecond. Each
     * caller gets its own mutable object, so changing it affects no other caller.
     */
    public Date currentDate() {
        return new Date();
    }



    public void checkTimeDirection7() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    public void checkTimeDirection8() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    /**
     * Makes ten passes, with i running from 0 to 9, through an empty body and then returns. It
     * changes no field and produces no value.
     */
    public void spinEmptyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Two calls within the same millisecond return distinct objects that are still equal under
     * equals, because Date compares the stored milliseconds.
     */
    public Date currentDate2() {
        return new Date();
    }

    public Date currentDate3() {
        return new Date();
    }



    /**
     * Never returns normally. A caller that catches RuntimeException finds the original Exception
     * as its cause.
     */
    public void throwWrappedFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception nativeFailure) {
            throw new RuntimeException(nativeFailure);
        }
    }

    public Date currentDate4() {
        return new Date();
    }

    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }


    public void spinEmptyLoop2() {
        for (int i = 0; i < 10; i++) {
        }
    }



    /**
     * The saved reading is a long count of milliseconds since the epoch, so the comparisons cannot
     * overflow.
     */
    public void checkTimeDirection9() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection10() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void throwWrappedFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception nativeFailure) {
            throw new RuntimeException(nativeFailure);
        }
    }

    /**
     * The loop variable lives only inside the loop and nothing reads it afterwards, so a call
     * costs only ten increments and comparisons.
     */
    public void spinEmptyLoop3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwWrappedFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception nativeFailure) {
            throw new RuntimeException(nativeFailure);
        }
    }

    public void checkTimeDirection11() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinEmptyLoop4() {
        for (int i = 0; i < 10; i++) {
        }
    }



    /**
     * super.onCreate must run first, because the Activity framework raises an error when an
     * override skips it. The bundle b holds saved state and is null on a first launch.
     */
    @Override public void onCreate(Bundle b) {
        super.onCreate(b);
        // Sets act_qxda_a as the whole screen's content. Any view lookup must come after this
        // call, because before it the window has no content.
        setContentView(R.layout.act_qxda_a);
    }



    /**
     * Does not touch the layout set in onCreate, so it also works on an instance that has not been
     * created by the framework.
     */
    public void checkTimeDirection12() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinEmptyLoop5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate7() {
        return new Date();
    }



    /**
     * The try block always throws, so the catch block always runs and no path reaches the end of
     * the method.
     */
    public void throwWrappedFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception nativeFailure) {
            throw new RuntimeException(nativeFailure);
        }
    }

    public void checkTimeDirection13() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception nativeFailure) {
            throw new RuntimeException(nativeFailure);
        }
    }

    /**
     * Reads the clock through the Date constructor, which uses the same wall time as
     * currentTimeMillis, so a change to the system clock shifts these values too.
     */
    public Date currentDate8() {
        return new Date();
    }

    public void spinEmptyLoop6() {
        for (int i = 0; i < 10; i++) {
        }
    }



    public void checkTimeDirection14() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection15() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }



    /**
     * Each call builds two new exception objects, and both capture the stack trace at the point
     * where they are constructed.
     */
    public void throwWrappedFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception nativeFailure) {
            throw new RuntimeException(nativeFailure);
        }
    }



    public void checkTimeDirection16() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate9() {
        return new Date();
    }

    public void throwWrappedFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception nativeFailure) {
            throw new RuntimeException(nativeFailure);
        }
    }

    public void spinEmptyLoop7() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwWrappedFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception nativeFailure) {
            throw new RuntimeException(nativeFailure);
        }
    }



    public void throwWrappedFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception nativeFailure) {
            throw new RuntimeException(nativeFailure);
        }
    }



    public void checkTimeDirection17() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Every caller receives a separate object, so keeping a returned Date does not hold any state
     * inside this Activity.
     */
    public Date currentDate10() {
        return new Date();
    }

    public void checkTimeDirection18() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinEmptyLoop8() {
        for (int i = 0; i < 10; i++) {
        }
    }



    public void throwWrappedFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception nativeFailure) {
            throw new RuntimeException(nativeFailure);
        }
    }

    public Date currentDate11() {
        return new Date();
    }

    public Date currentDate12() {
        return new Date();
    }

    public void checkTimeDirection19() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure12() {
        try {
            throw new Exception("Failed");
        } catch (Exception nativeFailure) {
            throw new RuntimeException(nativeFailure);
        }
    }



    public Date currentDate13() {
        return new Date();
    }

    public void throwWrappedFailure13() {
        try {
            throw new Exception("Failed");
        } catch (Exception nativeFailure) {
            throw new RuntimeException(nativeFailure);
        }
    }



    /**
     * Behaves like the other clock comparisons: each call takes fresh readings at call time and
     * keeps nothing from earlier calls.
     */
    public void checkTimeDirection20() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
