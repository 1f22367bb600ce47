/*
 * Converts a metrics DTO into a MetricSeries by copying its total, diff and unique counts. Only
 * non-empty avatar strings are kept, and a null avatar list stays null.
 */
package com.evrilin.ui.automations.results.metrics.common.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collections.ListUtils;
import metrics.MetricSeries;

public abstract class MetricMapper
{
  public static final MetricSeries mapMetric(AutomationMetricsDto.Metric metric)
  {
    long total = metric.getTotal();
    Long diff = metric.getDiff();
    long unique = metric.getUnique();
    List<String> avatars = metric.getAvatars();
    // A null list stays null instead of becoming empty, so a missing list and an empty list still
    // look different downstream.
    if (avatars != null)
    {
      // The list is copied first and then filtered. For example, ["a", "", "b"] becomes ["a",
      // "b"].
      avatars = ListUtils.toArrayList((Iterable)avatars);
      ArrayList<String> nonEmptyAvatars = new ArrayList<>();
      Iterator<String> iterator = avatars.iterator();
      while (iterator.hasNext())
      {
        String avatar = iterator.next();
        if (avatar.length() > 0) nonEmptyAvatars.add(avatar);
      }
      avatars = nonEmptyAvatars;
    }
    else avatars = null;
    return new MetricSeries(total, diff, unique, avatars);
  }
  
}
