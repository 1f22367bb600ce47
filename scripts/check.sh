#!/usr/bin/env bash
# Developer tool: compiles a list of source files outside Maven, as the build would
# (kotlinc with the Compose and Parcelize plugins over .kt + .java, then javac over the .java
# files), and prints the diagnostics. Needs target/classpath.txt and target/generated-sources/r
# from one `mvn -o -q generate-sources` run.
#   scripts/check.sh LISTFILE OUTDIR [extra class path]
# LISTFILE: one source path a line (repo-relative). Writes OUTDIR/kotlin.log, OUTDIR/javac.log.
set -uo pipefail
LIST=$1; OUT=$2; EXTRA=${3:-}
M2=${M2_REPO:-$HOME/.m2/repository}; K=2.3.21; KO=$M2/org/jetbrains/kotlin
CCP=$KO/kotlin-compiler-embeddable/$K/kotlin-compiler-embeddable-$K.jar:$KO/kotlin-stdlib/$K/kotlin-stdlib-$K.jar:$KO/kotlin-script-runtime/$K/kotlin-script-runtime-$K.jar:$KO/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$KO/kotlin-daemon-embeddable/$K/kotlin-daemon-embeddable-$K.jar:$M2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$M2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M2/org/jetbrains/annotations/13.0/annotations-13.0.jar
CP=$(paste -sd: target/classpath.txt)${EXTRA:+:$EXTRA}
# at most three compiles at once on this machine (each takes up to KHEAP of memory)
while :; do for s in 1 2 3; do exec 9>/tmp/check-slot-$s.lock; flock -n 9 && break 2; done; sleep 3; done
rm -rf "$OUT" && mkdir -p "$OUT/classes"
find target/generated-sources/r -name '*.java' > "$OUT/r.txt"
grep '\.kt$' "$LIST" > "$OUT/kt.txt"; grep '\.java$' "$LIST" > "$OUT/java.txt"
java -Xmx${KHEAP:-6g} -Xss16m -cp "$CCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xrender-internal-diagnostic-names \
  -Xnullability-annotations=@android.annotation:warn -Xexplicit-backing-fields \
  -opt-in=kotlin.ExperimentalStdlibApi -opt-in=androidx.compose.material.ExperimentalMaterialApi \
  -opt-in=androidx.compose.foundation.ExperimentalFoundationApi -opt-in=androidx.compose.material3.ExperimentalMaterial3Api \
  -Xplugin=$KO/kotlin-compose-compiler-plugin-embeddable/$K/kotlin-compose-compiler-plugin-embeddable-$K.jar \
  -Xplugin=$KO/kotlin-parcelize-compiler/$K/kotlin-parcelize-compiler-$K.jar \
  -cp "$CP" -d "$OUT/classes" @"$OUT/kt.txt" @"$OUT/java.txt" @"$OUT/r.txt" > "$OUT/kotlin.log" 2>&1
echo "kotlinc exit $?"
if [ -s "$OUT/java.txt" ]; then
  javac -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 --release 17 -cp "$OUT/classes:$CP" -d "$OUT/classes" \
    @"$OUT/java.txt" @"$OUT/r.txt" > "$OUT/javac.log" 2>&1
  echo "javac exit $?"
fi
