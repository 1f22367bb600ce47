package app.flow2
