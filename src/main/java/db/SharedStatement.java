package db;

import androidx.room.h_2;

import db.d_2;

import f1.f_2;

/**
 * Binds one argument object to a shared statement, runs it and hands the statement back
 * in a single call.
 */
public abstract class SharedStatement extends d_2 {

    public SharedStatement(h_2 db) {
        super(db);
    }

    /**
     * The derived class will implement this method to bind the specific arguments
     * to the acquired statement.
     */
    protected abstract void bindArgs(f_2 stmt, Object args);

    /**
     * Acquires the statement, binds the arguments, runs it and always releases it again.
     * @param argumentsObject A single object containing all the data needed for the statement.
     */
    public final void executeWith(Object argumentsObject) {
        // Taken before the try, because if a() throws there is no statement to give back to f.
        f_2 statement = a();
        try {
            // Call the abstract method to bind arguments to the acquired statement
            bindArgs(statement, argumentsObject);
            // This is skipped when bindArgs throws, but the finally block still returns the
            // statement.
            statement.a0();
        } finally {
            // Release the statement even when binding or running it fails
            f(statement);
        }
    }
}
