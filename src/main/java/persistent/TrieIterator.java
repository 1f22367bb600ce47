/*
 * Iterates a list stored as a tree of 32-slot arrays, keeping in path the chain of arrays from the
 * root down to the leaf that holds the current index. Child slots are chosen through e_2.q, using
 * a shift that drops by 5 per level. After a step, only the levels found stale are refilled. atEnd
 * marks the position after the last element, where the path still points at the last element's
 * leaf.
 */
package persistent;

import com.bumptech.glide.e_2;

import errors.ErrorReporter2;

public final class TrieIterator extends BaseIterator
{
    public int depth;
    public Object[] path;

    public boolean atEnd;

    public TrieIterator(Object[] root, int index, int size, int depth)
    {
        super(index, size);
        this.depth = depth;
        path = new Object[depth];
        atEnd = (index == size);
        path[0] = root;
        // At the end, the path points at the last element.
        fillPath(index - (atEnd ? 1 : 0), 1);
    }

    public final Object getElement()
    {
        // The low five bits pick the slot in the leaf; e.g. index 70 gives slot 6.
        final int i = index & 31;
        return ((Object[]) path[depth - 1])[i];
    }

    // Rebuilds the path below the given level for the element at bufferIndex.
    public final void fillPath(final int bufferIndex, int level)
    {
        // Starting shift for this level; e.g. with depth 3 and level 1 it is 10, then 5 for level
        // 2.
        int shift = (depth - level) * 5;
        for ( ; level < depth ; ++level)
        {
            path[level] = ((Object[]) path[level - 1]) [e_2.q(bufferIndex, shift)];
            shift = shift - 5;
        }
    }

    // Refills the path from the lowest level whose index segment is not the fill value.
    public final void shiftPath(final int fill)
    {
        int shift = 0;
        // Steps the shift up by 5 while e_2.q returns fill at that shift; the number of steps
        // decides how many levels get refilled.
        while (e_2.q(index, shift) == fill)
            shift += 5;

        if (shift > 0)
            fillPath(index, depth - 1 - shift / 5 + 1);
    }

    @Override
    public Object next()
    {
        if (hasNext())
        {
            final Object ret = getElement();
            ++index;
            // On reaching size, the path is left on the last leaf; otherwise it is refreshed for
            // the new index with fill 0.
            if (index == size)
                atEnd = true;
            else
                shiftPath(0);
            return ret;
        }
        else
        {
            ErrorReporter2.noSuchElement();
            return null;
        }
    }

    @Override
    public Object previous()
    {
        if (hasPrevious())
        {
            --index;
            // Leaving the end position needs no path change, because the constructor and next keep
            // the path on the last element.
            if (atEnd)
            {
                atEnd = false;
                return getElement();
            }
            else
            {
                // Stepping backward inside the list refreshes the path with fill 31, where next
                // uses 0.
                shiftPath(31);
                return getElement();
            }

        }
        else
        {
            ErrorReporter2.noSuchElement();
            return null;
        }
    }

}
