/*
 * Map with a size cap for an owning EntryCache: after each insertion LinkedHashMap asks
 * removeEldestEntry whether to drop its eldest entry, and this class answers from the owner's
 * limit.
 */
package app.ads;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

final class LruCache extends LinkedHashMap
{

	final EntryCache owner;

	LruCache(EntryCache cache)
	{
		// The no-argument constructor keeps insertion order, so the eldest entry is the one
		// inserted first.
		super();
		owner = cache;
	}

	@Override
	protected final boolean removeEldestEntry(Map.Entry entry)
	{
		synchronized (owner)
		{
			int size;
			boolean overLimit;
			overLimit = size() > EntryCache.maxSize(owner);
			size = size();
			if (overLimit)
			{
				// Record the evicted entry before it is dropped
				EntryCache.evictedEntries(owner).add(new Pair((String)entry.getKey(), ((CacheEntry)entry.getValue()).value));
				return size > EntryCache.maxSize(owner);
			}
		}
		return false;
	}
}
