package app.automation
