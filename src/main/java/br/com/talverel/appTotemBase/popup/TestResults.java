/*
 * Keeps seven public results (testA–testG), retry and error counters, a current and a last index,
 * four samples and a voltage reading. reset sets all seven results to INDEFINIDO, both indices to
 * -1, and zeroes the samples and counters, but leaves voltagem untouched. resetSamples and
 * resetCounters can also be called alone.
 */
package br.com.talverel.appTotemBase.popup;

public class TestResults {
    public TestResult testA;
    public TestResult testB;
    public TestResult testC;
    public TestResult testD;
    public TestResult testE;
    public TestResult testF;
    public TestResult testG;

    public int retryCount;
    public int errorCount;

    public int currentIndex;
    public int lastIndex;

    public int sampleA = 0;
    public int sampleB = 0;
    public int sampleC = 0;
    public int sampleD = 0;

    public int voltagem;                // tensao lida no passo de voltagem (decimos de volt)

    public TestResults() {
        reset();
    }

    public void reset() {
        currentIndex = -1;
        testA = TestResult.CTE_TST_INDEFINIDO;
        testB = TestResult.CTE_TST_INDEFINIDO;
        testC = TestResult.CTE_TST_INDEFINIDO;
        testD = TestResult.CTE_TST_INDEFINIDO;
        testE = TestResult.CTE_TST_INDEFINIDO;
        testF = TestResult.CTE_TST_INDEFINIDO;
        testG = TestResult.CTE_TST_INDEFINIDO;

        lastIndex = -1;

        resetSamples();
        resetCounters();
    }

    public void resetCounters() {
        retryCount = 0;
        errorCount = 0;
    }

    public void resetSamples() {
        sampleA = 0;
        sampleB = 0;
        sampleC = 0;
        sampleD = 0;
    }

    /**
     * True only when all seven results equal CTE_TST_OK, so a single INDEFINIDO result, as left by
     * reset, makes it false.
     */
    public boolean allPassed() {
        return testA.equals(TestResult.CTE_TST_OK)
                && testB.equals(TestResult.CTE_TST_OK)
                && testC.equals(TestResult.CTE_TST_OK)
                && testD.equals(TestResult.CTE_TST_OK)
                && testE.equals(TestResult.CTE_TST_OK)
                && testF.equals(TestResult.CTE_TST_OK)
                && testG.equals(TestResult.CTE_TST_OK);
    }
}
