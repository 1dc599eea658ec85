/*
 * Runnable base whose run only calls the subclass's execute.
 */
package app.render2;

public abstract class Task implements Runnable
{
	@Override
	public void run() {
		this.execute();
	}
	
	public abstract void execute();
}
