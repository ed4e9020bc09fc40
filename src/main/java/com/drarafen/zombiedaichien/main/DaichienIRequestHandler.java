/*
 * Host callbacks the game invokes; the desktop launcher implements every one as a no-op.
 */
package com.drarafen.zombiedaichien.main;

public interface DaichienIRequestHandler  {

	
	public void request_full();
	public void show_full();
	public void request_banner();
	public void hide_banner();
	void showDialogHandler(int numberHandler);
}
