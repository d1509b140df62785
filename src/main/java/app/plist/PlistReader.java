package app.plist;

import ch.nth.simpleplist.parser.PlistParseException;

import java.io.File;
import java.io.InputStream;

/**
* Interface for classes that know how to get a Java Object from several types of data sources
* Basically it's a Plist -> JavaObject reader
*/
public interface PlistReader {	
	/**
	 * Each overload reads a different source kind; all map the data into an instance of the given
	 * class.
	 */
	public <T> T read(final Class<T> clazz, final File file) throws PlistParseException;
	public <T> T read(final Class<T> clazz, final String s) throws PlistParseException;
	public <T> T read(final Class<T> clazz, final InputStream stream) throws PlistParseException;
	public <T> T read(final Class<T> clazz, final byte[] array) throws PlistParseException;
}
