#!/usr/bin/env bash
# Starts the backend stand-in (com.evrilin.backendstub.BackendStub) without building the app:
# compiles only stubs/server with the Kotlin compiler jar from the local Maven repository.
#   stubs/server/run.sh [PORT] [SETUP_FILE]     (defaults: 8080, no setup file = starts empty)
set -euo pipefail
DIR=$(cd "$(dirname "$0")" && pwd)
M2=${M2_REPO:-$HOME/.m2/repository}; K=2.3.21; KO=$M2/org/jetbrains/kotlin
KC=$KO/kotlin-compiler-embeddable/$K/kotlin-compiler-embeddable-$K.jar:$KO/kotlin-stdlib/$K/kotlin-stdlib-$K.jar:$KO/kotlin-script-runtime/$K/kotlin-script-runtime-$K.jar:$KO/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$KO/kotlin-daemon-embeddable/$K/kotlin-daemon-embeddable-$K.jar:$M2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$M2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M2/org/jetbrains/annotations/13.0/annotations-13.0.jar
CP=$KO/kotlin-stdlib/$K/kotlin-stdlib-$K.jar:$M2/com/squareup/okhttp3/okhttp/4.12.0/okhttp-4.12.0.jar:$M2/com/squareup/okio/okio-jvm/3.4.0/okio-jvm-3.4.0.jar:$M2/com/squareup/moshi/moshi/1.15.2/moshi-1.15.2.jar:$M2/com/squareup/okhttp3/mockwebserver/4.12.0/mockwebserver-4.12.0.jar:$M2/junit/junit/4.13.2/junit-4.13.2.jar
OUT=${TMPDIR:-/tmp}/backendstub-classes
if [ ! -d "$OUT" ] || [ -n "$(find "$DIR/com" -newer "$OUT" -name '*.kt')" ]; then
  rm -rf "$OUT"
  java -Xmx1g -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn -jvm-target 17 \
    -cp "$CP" -d "$OUT" "$DIR"/com/evrilin/backendstub/*.kt
fi
exec java -cp "$OUT:$CP" com.evrilin.backendstub.BackendStub "$@"
