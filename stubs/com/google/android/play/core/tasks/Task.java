// Stands in for com.google.android.play.core.tasks.Task (Play Core, not served): the code only names the type.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
}
