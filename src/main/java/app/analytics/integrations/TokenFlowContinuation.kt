package app.analytics.integrations
